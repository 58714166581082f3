/*
 * Tests how Manager.createPlayer picks an audio clip and how a Player drives it. StubAudio.last
 * records the newest clip with its mime, data and playback state. The leading bytes choose the
 * format first, and the content type is used only when they are not recognised. MIDI is replaced
 * by the midiFallback resource, and an unusable format or a missing backend gives a player with no
 * clip.
 */
package javax.microedition.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import army2.port.stub.StubAudio;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.media.control.VolumeControl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ManagerTest {

    StubAudio audio;

    @Before
    public void plugAudio() { Manager.audio = audio = new StubAudio(); }

    /**
     * The first test changes the static fallback path, so it is restored after each test.
     */
    @After
    public void defaultFallback() { Manager.midiFallback = "/0.mp3"; }

    /** Định dạng clip đã nạp cho luồng này, hoặc null khi player im lặng. */
    String loaded(String head, String type) throws Exception {
        // last is cleared first, so a null afterwards means this call loaded nothing, not that an
        // older clip was left over.
        audio.last = null;
        Manager.createPlayer(new ByteArrayInputStream(head.getBytes("ISO-8859-1")), type);
        return audio.last == null ? null : audio.last.mime;
    }

    @Test
    public void picksClipByBytesThenType() throws Exception {
        assertEquals("wav", loaded("RIFF\0\0\0\0WAVEfmt ", null));
        assertEquals("mp3", loaded("ID3\3", "audio/x-wav"));        // byte đầu thắng type
        assertEquals("mp3", loaded("\u00ff\u00fb\u0090", null));
        assertEquals("ogg", loaded("OggS", null));
        assertEquals("wav", loaded("????", "audio/x-wav"));
        // Unknown bytes with an unsupported type still return a player without an exception, but
        // no clip is loaded.
        assertNull(loaded("????", "audio/amr"));
        assertEquals("mp3", loaded("MThd\0\0\0\6", "audio/midi"));   // thay bằng /0.mp3
        // The MIDI head is 8 bytes, so a 10-byte clip shows that the data came from the fallback
        // resource.
        assertEquals(10, audio.last.data.length);
        Manager.midiFallback = "/khong-co.mp3";
        assertNull(loaded("MThd\0\0\0\6", "audio/midi"));
        // With no audio backend, even a recognised header loads nothing and throws nothing.
        Manager.audio = null;
        assertNull(loaded("ID3\3", null));
    }

    @Test
    public void locatorsDeviceMissingAndNull() throws Exception {
        // The tone device locator gives an UNREALIZED player and loads no clip, while a resource
        // path is loaded at once and typed audio/mpeg.
        assertEquals(Player.UNREALIZED, Manager.createPlayer(Manager.TONE_DEVICE_LOCATOR).getState());
        assertNull(audio.last);
        assertEquals("audio/mpeg", Manager.createPlayer("/0.mp3").getContentType());
        assertEquals("mp3", audio.last.mime);
        try { Manager.createPlayer("/khong-co.wav"); fail(); } catch (IOException expected) { }
        try { Manager.createPlayer((String) null); fail(); } catch (MediaException expected) { }
    }

    @Test
    public void playerStatesLoopsVolumeAndListeners() throws Exception {
        Player p = Manager.createPlayer(new ByteArrayInputStream("ID3\3".getBytes()), "audio/mpeg");
        StubAudio.StubClip clip = audio.last;
        final Vector events = new Vector();
        PlayerListener l = new PlayerListener() {
            public void playerUpdate(Player player, String event, Object data) { events.addElement(event); }
        };
        // The same listener is added twice, yet the event list checked at the end holds each event
        // once.
        p.addPlayerListener(l);
        p.addPlayerListener(l);
        p.realize();
        assertEquals(Player.REALIZED, p.getState());
        p.prefetch();
        assertEquals(Player.PREFETCHED, p.getState());

        VolumeControl vc = (VolumeControl) p.getControl("VolumeControl");
        assertSame(vc, p.getControl("javax.microedition.media.control.VolumeControl"));
        // A level of 150 is clamped, and setLevel returns the 100 actually set. The clip volume is
        // level/100, so 40 gives 0.4.
        assertEquals(100, vc.setLevel(150));
        p.setLoopCount(-1);
        p.start();
        assertEquals(Player.STARTED, p.getState());
        assertTrue(clip.playing);
        assertEquals(-1, clip.loopCount);
        assertEquals(1f, clip.volume, 0f);
        vc.setLevel(40);
        assertEquals(0.4f, clip.volume, 1e-6f);
        // While muted the clip volume stays 0 even when the level is set to 60; unmuting restores
        // 60/100 = 0.6.
        vc.setMute(true);
        vc.setLevel(60);
        assertEquals(0f, clip.volume, 0f);
        vc.setMute(false);
        assertEquals(0.6f, clip.volume, 1e-6f);

        p.setMediaTime(0);
        assertEquals(1, clip.rewinds);
        // stop goes back to PREFETCHED and deallocate to REALIZED. After close, start is ignored
        // and the state stays CLOSED.
        p.stop();
        assertEquals(Player.PREFETCHED, p.getState());
        assertFalse(clip.playing);
        p.deallocate();
        assertEquals(Player.REALIZED, p.getState());
        p.close();
        p.start();
        assertEquals(Player.CLOSED, p.getState());
        assertTrue(clip.closed);
        // Only start, stop and close report events here; realize, prefetch, rewinding and volume
        // changes report none.
        assertEquals("[started, stopped, closed]", events.toString());
    }
}
