/*
 * Checks how Display switches screens and how a Displayable handles commands. Display.previous and
 * Display.lastCanvas are static, so each assertion depends on the order of the setCurrent calls
 * before it.
 */
package javax.microedition.lcdui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DisplayTest {

    static class GameCanvas extends Canvas {
        int w, h;
        protected void paint(Graphics g) { }
        protected void sizeChanged(int w, int h) { this.w = w; this.h = h; }
    }

    @Test
    public void showsScreensAndRemembersPrevious() {
        // The test passes null and expects the same Display from both calls.
        Display d = Display.getDisplay(null);
        assertSame(d, Display.getDisplay(null));
        Form menu = new Form("Menu");
        GameCanvas game = new GameCanvas();
        d.setCurrent(menu);
        d.setCurrent(game);
        assertSame(game, d.getCurrent());
        assertSame(menu, Display.previous);
        assertSame(game, Display.lastCanvas);
        assertTrue(game.isShown());
        assertFalse(menu.isShown());
        // Showing the canvas must call sizeChanged with the screen size, which GameCanvas records
        // in w and h.
        assertEquals(Displayable.screenW, game.w);
        assertEquals(Displayable.screenH, game.h);

        Alert alert = new Alert("Loi");
        // The two-argument setCurrent shows the alert and records menu as previous. lastCanvas
        // stays the game because an Alert is not a Canvas.
        d.setCurrent(alert, menu);
        assertSame(alert, d.getCurrent());
        assertSame(menu, Display.previous);
        assertSame(game, Display.lastCanvas);
    }

    @Test
    public void commandsReachListenerOnce() {
        final Displayable[] got = new Displayable[1];
        final int[] calls = new int[1];
        Form form = new Form("Form");
        Command ok = new Command("OK", 4, 1);
        form.addCommand(ok);
        // Adding the same Command twice keeps one entry. Later, one fireCommand makes exactly one
        // listener call, which receives the form.
        form.addCommand(ok);
        assertEquals(1, form.getCommands().size());
        form.fireCommand(ok);                      // chưa có listener: bỏ qua
        form.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) { assertSame(ok, c); got[0] = d; calls[0]++; }
        });
        form.fireCommand(ok);
        assertSame(form, got[0]);
        assertEquals(1, calls[0]);
        form.removeCommand(ok);
        assertEquals(0, form.getCommands().size());
    }
}
