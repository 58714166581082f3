package army2.port;

/**
 * Âm thanh. Game nạp mảng byte của một bản nhạc thành một Clip điều khiển được.
 */
public interface Audio {

    /** Một clip âm thanh đã nạp, điều khiển được. */
    interface Clip {
        void start();
        void stop();
        void rewind();
        void setVolume(float v01);
        /**
         * Nothing in this interface enforces a range on the volume value.
         */
        void setLoopCount(int n);
        void close();
    }

    /**
     * Nạp dữ liệu âm thanh thành Clip.
     */
    Clip load(byte[] data, String mime, boolean looping);
}
