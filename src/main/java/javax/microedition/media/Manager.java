package javax.microedition.media;

import army2.port.Audio;
import army2.port.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bản thực của {@code javax.microedition.media.Manager} để chạy ngoài
 * điện thoại, phát âm thanh qua lớp {@link Audio}.
 *
 * <h3>Quyết định loại audio</h3>
 * <p>Xét byte đầu của dữ liệu trước, content type sau:</p>
 * <ul>
 *   <li>byte {@code MThd} → KHÔNG tự tổng hợp, thay bằng 1 file âm đi kèm
 *       ({@link #midiFallback}, mặc định {@code /0.mp3}).
 *       Không có file → im lặng.</li>
 *   <li>byte {@code RIFF...WAVE} hoặc type wav → wav.</li>
 *   <li>byte {@code ID3}/syncword hoặc type mpeg/mp3 → mp3.</li>
 *   <li>byte {@code OggS} hoặc type ogg/vorbis → ogg.</li>
 *   <li>Còn lại → player im lặng.</li>
 * </ul>
 */
public final class Manager {

    public static final String TONE_DEVICE_LOCATOR = "device://tone";

    /**
     * File âm dùng thay cho MIDI (mặc định {@code "/0.mp3"}), đọc qua
     * {@code Res} như mọi asset. {@code null}/trống → MIDI im lặng.
     */
    public static String midiFallback = "/0.mp3";

    /** Audio dùng chung; {@code null} → mọi player đều im lặng. */
    public static Audio audio;

    private Manager() {
    }

    /** Tạo player từ luồng (thường trỏ vào 1 file trong JAR). */
    public static Player createPlayer(InputStream stream, String type)
            throws IOException, MediaException {
        byte[] data = readFully(stream);

        // The MIDI check runs before any format or type test, so MThd bytes go to the fallback
        // even when the type says wav.
        if (isMidi(data)) {
            // KHÔNG tự tổng hợp: thay bằng file âm đi kèm.
            byte[] real = loadFallback();
            if (real == null) {
                System.out.println("[media] MIDI " + data.length
                        + " byte, khong thay ban thay the " + midiFallback + " -> im lang");
                return new PlayerImpl(null, type);
            }
            System.out.println("[media] MIDI " + data.length + " byte -> dung "
                    + midiFallback + " (" + real.length + " byte)");
            // The fallback is always opened as mp3, whatever its own bytes are.
            return open(real, "mp3", true, type);
        }
        // Byte đầu thắng content type: type chỉ xét khi byte không khớp định dạng nào.
        boolean known = isWav(data) || isMp3(data) || isOgg(data);
        if (isWav(data) || !known && contains(type, "wav")) {
            return open(data, "wav", false, type);
        }
        if (isMp3(data) || !known && (contains(type, "mpeg") || contains(type, "mp3"))) {
            return open(data, "mp3", true, type);
        }
        if (isOgg(data) || !known && (contains(type, "ogg") || contains(type, "vorbis"))) {
            return open(data, "ogg", true, type);
        }
        // Unknown bytes with an unknown or null type give a silent player, not an exception.
        return new PlayerImpl(null, type);
    }

    /** Tạo player từ đường dẫn trong JAR. Locator "device://..." cho player im lặng. */
    public static Player createPlayer(String url) throws IOException, MediaException {
        if (url == null) throw new MediaException("locator rong");
        if (url.startsWith("device://")) {
            return new PlayerImpl(null, null);
        }
        InputStream in = Res.stream(Manager.class, url);
        if (in == null) throw new IOException("khong tim thay " + url);
        // The type comes from the file extension. An unknown extension gives null, so only the
        // bytes decide.
        return createPlayer(in, guessType(url));
    }

    /** Không phát tone. */
    public static void playTone(int note, int duration, int volume) {
    }

    public static String[] getSupportedContentTypes(String protocol) {
        // audio/midi is listed even though MIDI data is replaced by midiFallback.
        return new String[] { "audio/x-wav", "audio/mpeg", "audio/midi" };
    }

    public static String[] getSupportedProtocols(String contentType) {
        return new String[] { "device", "resource" };
    }

    // -------------------------------------------------------------------- helpers

    private static Player open(byte[] data, String format, boolean streaming, String type) {
        // The static field is read once, so the null check and the load see the same Audio.
        Audio a = audio;
        if (a == null) return new PlayerImpl(null, type);
        Audio.Clip clip = null;
        try {
            // Any Throwable from loading leaves the clip null, so a bad file gives a silent player
            // instead of an error.
            clip = a.load(data, format, streaming);
        } catch (Throwable t) {
            // không nạp được -> player im lặng
        }
        return new PlayerImpl(clip, type);
    }

    private static byte[] loadFallback() {
        String path = midiFallback;
        if (path == null || path.length() == 0) return null;
        InputStream in = Res.stream(Manager.class, path);
        if (in == null) return null;
        try {
            return readFully(in);
        } catch (IOException e) {
            // A read failure is treated like a missing file, so MIDI plays silent.
            return null;
        }
    }

    private static boolean contains(String type, String sub) {
        // Case-insensitive substring match; a null type never matches.
        return type != null && type.toLowerCase().indexOf(sub) >= 0;
    }

    private static boolean isMidi(byte[] d) {
        return d.length >= 4 && d[0] == 'M' && d[1] == 'T' && d[2] == 'h' && d[3] == 'd';
    }

    private static boolean isWav(byte[] d) {
        // Bytes 4 to 7, the RIFF size, are not checked.
        return d.length >= 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[3] == 'F'
                && d[8] == 'W' && d[9] == 'A' && d[10] == 'V' && d[11] == 'E';
    }

    /**
     * Either an ID3 tag or a raw frame header. For example, FF FB matches because FB & E0 = E0.
     */
    private static boolean isMp3(byte[] d) {
        if (d.length >= 3 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') return true;
        // syncword MPEG: 11 bit đầu bằng 1
        return d.length >= 2 && (d[0] & 0xFF) == 0xFF && (d[1] & 0xE0) == 0xE0;
    }

    private static boolean isOgg(byte[] d) {
        return d.length >= 4 && d[0] == 'O' && d[1] == 'g' && d[2] == 'g' && d[3] == 'S';
    }

    /** Đoán content type từ đuôi file. */
    private static String guessType(String locator) {
        // Lower-cased first, so ".WAV" and ".Mp3" match too.
        String l = locator.toLowerCase();
        if (l.endsWith(".wav")) return "audio/x-wav";
        if (l.endsWith(".mp3")) return "audio/mpeg";
        if (l.endsWith(".mid") || l.endsWith(".midi")) return "audio/midi";
        if (l.endsWith(".ogg")) return "audio/ogg";
        return null;
    }

    private static byte[] readFully(InputStream in) throws IOException {
        // A null stream gives an empty array. No format matches it, so only the type can pick one.
        if (in == null) return new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream(8192);
        byte[] b = new byte[8192];
        int n;
        // Reading stops when read returns -1 or 0. The stream is closed even on failure, and close
        // errors are ignored.
        try {
            while ((n = in.read(b)) > 0) out.write(b, 0, n);
        } finally {
            try { in.close(); } catch (IOException ign) { }
        }
        return out.toByteArray();
    }
}
