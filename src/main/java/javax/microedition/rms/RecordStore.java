/*
 * Keeps each named store in memory as a Vector of records, shared by name through a static table
 * with a reference count. A file is read only when its store is not already cached. Every change
 * rewrites the whole file through flush: first an int with the slot count, then for each slot an
 * int length followed by the bytes, with -1 marking a deleted slot. Deleted slots keep their
 * place, so record ids stay stable across reloads and are never handed out again.
 */
package javax.microedition.rms;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/** Bản thực RecordStore của MIDP, lưu mỗi store là một tệp trong {@code storageDir}. */
public class RecordStore {

    /**
     * Thư mục lưu tệp store. Host có thể trỏ vào thư mục ghi được.
     * Mặc định thư mục làm việc hiện tại.
     */
    public static File storageDir = new File(".");

    /** Cache các store đang mở, theo tên. */
    private static final Hashtable open = new Hashtable();

    private final String name;
    /**
     * Slot i holds record id i+1.
     */
    private final Vector records = new Vector(); // byte[] hoặc null (record đã xóa)
    /**
     * Number of openRecordStore calls not yet matched by closeRecordStore.
     */
    private int refCount;
    private boolean closed;

    private RecordStore(String name) {
        this.name = name;
    }

    // ---------------------------------------------------------------- open/close

    public static synchronized RecordStore openRecordStore(String name, boolean createIfNecessary)
            throws RecordStoreException {
        // Opening the same name again returns the same instance, which shares its records and adds
        // one to refCount.
        RecordStore rs = (RecordStore) open.get(name);
        if (rs == null) {
            rs = new RecordStore(name);
            File f = rs.file();
            // A new store whose file is missing starts empty, and its file only appears at the
            // first flush.
            if (f.exists()) {
                rs.load(f);
            } else if (!createIfNecessary) {
                throw new RecordStoreNotFoundException(name);
            }
            open.put(name, rs);
        }
        rs.refCount++;
        // Reopening a store that had been closed makes it usable again.
        rs.closed = false;
        return rs;
    }

    public synchronized void closeRecordStore() throws RecordStoreException {
        // Static synchronized methods lock the class, so this keeps a close from interleaving with
        // open, delete or list.
        synchronized (RecordStore.class) {   // cùng khóa với openRecordStore
            // E.g. opened twice: the first close leaves the count at 1; the second flushes and
            // removes the store from the cache. Extra closes flush again and reset the count to 0.
            if (--refCount <= 0) {
                flush();
                open.remove(name);
                closed = true;
                refCount = 0;
            }
        }
    }

    public static synchronized void deleteRecordStore(String name) throws RecordStoreException {
        // Deletion is refused while the store is in the cache, that is, while it is still open.
        if (open.containsKey(name)) throw new RecordStoreException("dang mo " + name);
        File f = new File(storageDir, encode(name) + ".rms");
        if (!f.exists()) throw new RecordStoreNotFoundException(name);
        if (!f.delete()) throw new RecordStoreException("khong xoa duoc " + name);
    }

    public static synchronized String[] listRecordStores() {
        File[] fs = storageDir.listFiles();
        if (fs == null) return null;
        Vector v = new Vector();
        for (int i = 0; i < fs.length; i++) {
            String n = fs[i].getName();
            // Strips the 4-character ".rms" suffix and reverses encode.
            if (n.endsWith(".rms")) v.addElement(decode(n.substring(0, n.length() - 4)));
        }
        if (v.isEmpty()) return null;
        String[] out = new String[v.size()];
        v.copyInto(out);
        return out;
    }

    // ---------------------------------------------------------------- records

    public synchronized int addRecord(byte[] data, int offset, int numBytes)
            throws RecordStoreException {
        checkOpen();
        // With null data the record is numBytes zero bytes; with numBytes 0 it is empty.
        byte[] rec = new byte[numBytes];
        if (data != null && numBytes > 0) System.arraycopy(data, offset, rec, 0, numBytes);
        records.addElement(rec);
        flush();
        // The id is the new slot count, which includes deleted slots: after three adds and one
        // delete, the next id is 4.
        return records.size(); // id bắt đầu từ 1
    }

    public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
        byte[] rec = raw(recordId);
        // Returns a copy, so the caller cannot change the stored record.
        byte[] copy = new byte[rec.length];
        System.arraycopy(rec, 0, copy, 0, rec.length);
        return copy;
    }

    public synchronized int getRecord(int recordId, byte[] buffer, int offset)
            throws RecordStoreException {
        byte[] rec = raw(recordId);
        // The caller's buffer must have room for rec.length bytes from offset, or arraycopy
        // throws.
        System.arraycopy(rec, 0, buffer, offset, rec.length);
        return rec.length;
    }

    public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes)
            throws RecordStoreException {
        checkOpen();
        checkId(recordId);
        byte[] rec = new byte[numBytes];
        if (newData != null && numBytes > 0) System.arraycopy(newData, offset, rec, 0, numBytes);
        // The whole slot is replaced, so the record's length may change.
        records.setElementAt(rec, recordId - 1);
        flush();
    }

    public synchronized void deleteRecord(int recordId) throws RecordStoreException {
        checkOpen();
        checkId(recordId);
        // Afterwards checkId rejects this id, and getNextRecordID still counts the slot.
        records.setElementAt(null, recordId - 1); // giữ chỗ để khớp id khi load lại
        flush();
    }

    public synchronized int getNumRecords() throws RecordStoreException {
        checkOpen();
        int n = 0;
        // Counts only live slots, so it can be lower than getNextRecordID() - 1.
        for (int i = 0; i < records.size(); i++) if (records.elementAt(i) != null) n++;
        return n;
    }

    public synchronized int getRecordSize(int recordId) throws RecordStoreException {
        return raw(recordId).length;
    }

    /**
     * Unlike most methods here, this does not check whether the store is open.
     */
    public synchronized int getNextRecordID() throws RecordStoreException {
        return records.size() + 1;
    }

    public String getName() {
        return name;
    }

    public synchronized int getSizeAvailable() {
        // A fixed 1 MiB (1048576 bytes); nothing is measured.
        return 1024 * 1024;
    }

    public synchronized int getVersion() {
        return 1;
    }

    public synchronized long getLastModified() {
        // File.lastModified gives 0 while the file has not been written yet.
        return file().lastModified();
    }

    /**
     * Sums the bytes of live records only, leaving out the length headers kept in the file.
     */
    public synchronized int getSize() throws RecordStoreException {
        int n = 0;
        for (int i = 0; i < records.size(); i++) {
            byte[] r = (byte[]) records.elementAt(i);
            if (r != null) n += r.length;
        }
        return n;
    }

    // ---------------------------------------------------------------- helpers

    private void checkOpen() throws RecordStoreNotOpenException {
        if (closed) throw new RecordStoreNotOpenException(name);
    }

    private void checkId(int id) throws InvalidRecordIDException {
        // Rejects ids below 1, ids past the last slot, and deleted slots.
        if (id < 1 || id > records.size() || records.elementAt(id - 1) == null) {
            throw new InvalidRecordIDException("id " + id);
        }
    }

    private byte[] raw(int id) throws RecordStoreException {
        checkOpen();
        checkId(id);
        return (byte[]) records.elementAt(id - 1);
    }

    private File file() {
        return new File(storageDir, encode(name) + ".rms");
    }

    /** Tải toàn bộ store từ tệp. */
    private void load(File f) throws RecordStoreException {
        DataInputStream in = null;
        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(f)));
            // The count includes deleted slots, so ids line up with what flush wrote.
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                int len = in.readInt();
                if (len < 0) {
                    records.addElement(null); // record đã xóa -> lấp chỗ để giữ id
                } else {
                    byte[] rec = new byte[len];
                    // A truncated file makes readFully throw EOFException, which is reported as a
                    // RecordStoreException.
                    in.readFully(rec);
                    records.addElement(rec);
                }
            }
        } catch (IOException e) {
            throw new RecordStoreException("doc loi " + name + ": " + e);
        } finally {
            if (in != null) try { in.close(); } catch (IOException ign) { }
        }
    }

    /** Ghi toàn bộ store xuống tệp. */
    private void flush() throws RecordStoreException {
        if (!storageDir.exists()) storageDir.mkdirs();
        DataOutputStream out = null;
        try {
            // FileOutputStream truncates the file, so each change rewrites the store in full and
            // costs time in proportion to its total size.
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file())));
            out.writeInt(records.size());
            for (int i = 0; i < records.size(); i++) {
                byte[] rec = (byte[]) records.elementAt(i);
                if (rec == null) {
                    // The -1 marker lets load refill the slot with null at the same position.
                    out.writeInt(-1);
                } else {
                    out.writeInt(rec.length);
                    out.write(rec);
                }
            }
            out.flush();
        } catch (IOException e) {
            throw new RecordStoreException("ghi loi " + name + ": " + e);
        } finally {
            if (out != null) try { out.close(); } catch (IOException ign) { }
        }
    }

    /** Mã hóa tên store thành tên tệp an toàn (giữ ký tự chữ/số, escape còn lại). */
    private static String encode(String s) {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Only ASCII letters and digits pass through; any other char becomes its hex code
            // between underscores, e.g. "save 1" becomes "save_20_1".
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (plain) {
                b.append(c);
            } else {
                // '_' is escaped as well (as "_5f_"), so decode can treat every '_' as the start
                // of an escape.
                b.append('_').append(Integer.toHexString(c)).append('_');
            }
        }
        return b.toString();
    }

    private static String decode(String s) {
        StringBuffer b = new StringBuffer();
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '_') {
                // Reads the hex between one pair of underscores, e.g. "_20_" back to a space.
                int end = s.indexOf('_', i + 1);
                // An unpaired '_' ends decoding and drops the rest of the name; bad hex only drops
                // that one char.
                if (end < 0) break;
                try {
                    b.append((char) Integer.parseInt(s.substring(i + 1, end), 16));
                } catch (NumberFormatException ign) { }
                i = end + 1;
            } else {
                b.append(c);
                i++;
            }
        }
        return b.toString();
    }
}
