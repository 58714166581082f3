/*
 * Checks the lookup order of Res.stream: first beside the calling class, then beside
 * Res.gameClass, then beside Res itself, and last through the class loader with any leading slash
 * dropped. A missing resource or a null name gives null, not an exception.
 */
package army2.port;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class ResTest {

    /**
     * Resets the static gameClass after each test, so that a value set in one test cannot change
     * the lookups of another.
     */
    @After
    public void noGame() { Res.gameClass = null; }

    @Test
    public void findsResourceInCallerThenGameThenRes() {
        assertNotNull(Res.stream(Display.class, "Image.class"));          // cạnh lớp gọi
        assertNull(Res.stream(String.class, "Image.class"));
        Res.gameClass = Image.class;
        assertNotNull(Res.stream(String.class, "Image.class"));           // cạnh lớp game
        assertNotNull(Res.stream(String.class, "Backend.class"));         // cạnh Res
    }

    @Test
    public void fallsBackToClassLoaderWithoutLeadingSlash() {
        assertNotNull(Res.stream(null, "javax/microedition/lcdui/Image.class"));
        assertNull(Res.stream(null, "/khong-co.png"));
        assertNull(Res.stream(Display.class, null));
    }
}
