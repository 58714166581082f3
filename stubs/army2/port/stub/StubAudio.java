/*
 * ĐỨNG THAY NỀN TẢNG: thiết bị âm thanh. Clip giữ trạng thái (đang phát, âm lượng, số vòng lặp, đã đóng)
 * và không phát ra tiếng nào.
 */
package army2.port.stub;

import army2.port.Audio;

public class StubAudio implements Audio {

    /** Clip nạp gần nhất. */
    public StubClip last;

    @Override public Clip load(byte[] data, String mime, boolean looping) { return last = new StubClip(data, mime); }

    public static class StubClip implements Clip {
        public final byte[] data;
        public final String mime;
        public boolean playing, closed;
        public float volume = 1f;
        public int loopCount = 1, rewinds;

        StubClip(byte[] data, String mime) { this.data = data; this.mime = mime; }

        @Override public void start() { playing = true; }
        @Override public void stop() { playing = false; }
        @Override public void rewind() { rewinds++; }
        @Override public void setVolume(float v01) { volume = v01; }
        @Override public void setLoopCount(int n) { loopCount = n; }
        @Override public void close() { playing = false; closed = true; }
    }
}
