/*
 * Checks that MIDlet hands its life-cycle and platform calls to the static MIDlet.host. The Game
 * subclass records each life-cycle callback in order, and StubHost records what the host is asked
 * to do. With a host installed, callbacks run in order, destruction reaches the host, and property
 * and URL requests go to it. With no host, those calls still return quietly.
 */
package javax.microedition.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import army2.port.stub.StubHost;

import org.junit.After;
import org.junit.Test;

public class MIDletTest {

    static class Game extends MIDlet {
        final StringBuffer calls = new StringBuffer();
        protected void startApp() { calls.append("start "); }
        protected void pauseApp() { calls.append("pause "); }
        /**
         * Calling notifyDestroyed here is what sets host.destroyed, which the first test checks.
         */
        protected void destroyApp(boolean unconditional) { calls.append("destroy:" + unconditional); notifyDestroyed(); }
    }

    /**
     * MIDlet.host is static, so it is cleared after each test to keep a host from carrying into a
     * later one.
     */
    @After
    public void unplug() { MIDlet.host = null; }

    @Test
    public void hostDrivesLifeCycleAndAnswersCalls() throws Exception {
        StubHost host = new StubHost();
        host.properties.setProperty("MIDlet-Name", "Army2");
        MIDlet.host = host;
        Game game = new Game();
        game.fireStartApp();
        game.firePauseApp();
        game.fireDestroyApp(true);
        assertEquals("start pause destroy:true", game.calls.toString());
        assertTrue(host.destroyed);
        assertEquals("Army2", game.getAppProperty("MIDlet-Name"));
        // The false comes from StubHost, which records the URL and always refuses.
        assertFalse(game.platformRequest("http://army2.example/nap"));
        assertEquals("[http://army2.example/nap]", host.requested.toString());
    }

    @Test
    public void withoutHostCallsDoNothing() throws Exception {
        Game game = new Game();
        // With host null, this still runs notifyDestroyed, and the test expects no exception.
        game.fireDestroyApp(false);
        assertNull(game.getAppProperty("MIDlet-Name"));
        assertFalse(game.platformRequest("http://army2.example/"));
    }
}
