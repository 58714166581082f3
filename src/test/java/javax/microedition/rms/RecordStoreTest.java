/*
 * Exercises RecordStore against real files by pointing its static storageDir at a fresh temporary
 * folder for each test. The tests cover record ids, sizes and contents surviving a close and
 * reopen, and listing and deleting stores by name, including a name with a space and a slash. They
 * also check the errors for bad ids, deleting an open store and using a store after close, and
 * that each open needs its own close.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RecordStoreTest {

    @Rule public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each test gets an empty folder, so listRecordStores starts with no stores.
     */
    @Before
    public void useTempDir() { RecordStore.storageDir = dir.getRoot(); }

    @Test
    public void recordsSurviveCloseAndReopen() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("save", true);
        assertEquals(1, rs.addRecord("abc".getBytes(), 0, 3));
        assertEquals(2, rs.addRecord("xyz12".getBytes(), 0, 5));
        assertEquals(3, rs.addRecord("gone".getBytes(), 0, 4));
        // Only bytes 1..3 of "hello" are stored, so record 1 becomes "ell".
        rs.setRecord(1, "hello".getBytes(), 1, 3);
        rs.deleteRecord(3);
        assertEquals(2, rs.getNumRecords());
        // 8 is 3 bytes of "ell" plus 5 of "xyz12"; the deleted record counts for nothing.
        assertEquals(8, rs.getSize());
        rs.closeRecordStore();

        rs = RecordStore.openRecordStore("save", false);
        assertArrayEquals("ell".getBytes(), rs.getRecord(1));
        byte[] buf = new byte[7];
        // The 5 bytes are copied into buf starting at index 2, filling it to its end of 7.
        assertEquals(5, rs.getRecord(2, buf, 2));
        assertEquals("xyz12", new String(buf, 2, 5));
        assertEquals(5, rs.getRecordSize(2));
        assertEquals(2, rs.getNumRecords());
        assertEquals(4, rs.getNextRecordID());   // id đã xoá không được dùng lại
        try { rs.getRecord(3); fail(); } catch (InvalidRecordIDException expected) { }
        rs.closeRecordStore();
    }

    @Test
    public void listsAndDeletesStoresByName() throws Exception {
        // With no stores the result is null, not an empty array.
        assertNull(RecordStore.listRecordStores());
        RecordStore.openRecordStore("Army 2/save", true).closeRecordStore();
        RecordStore cfg = RecordStore.openRecordStore("cfg", true);
        cfg.addRecord(new byte[1], 0, 1);
        try { RecordStore.deleteRecordStore("cfg"); fail(); } catch (RecordStoreException expected) { } // đang mở
        cfg.closeRecordStore();
        String[] names = RecordStore.listRecordStores();
        Arrays.sort(names);
        assertArrayEquals(new String[] { "Army 2/save", "cfg" }, names);

        RecordStore.deleteRecordStore("Army 2/save");
        assertArrayEquals(new String[] { "cfg" }, RecordStore.listRecordStores());
        try { RecordStore.openRecordStore("Army 2/save", false); fail(); } catch (RecordStoreNotFoundException expected) { }
        try { RecordStore.deleteRecordStore("none"); fail(); } catch (RecordStoreNotFoundException expected) { }
    }

    @Test
    public void rejectsBadIdsAndClosedStore() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("ids", true);
        // Null data with length 0 is accepted and stores an empty record as id 1.
        rs.addRecord(null, 0, 0);
        assertEquals(0, rs.getRecord(1).length);
        // Id 0 lies below the first id, and id 2 was never added.
        for (int id : new int[] { 0, 2 }) {
            try { rs.getRecord(id); fail("id " + id); } catch (InvalidRecordIDException expected) { }
        }
        // Mở hai lần thì phải đóng hai lần.
        RecordStore.openRecordStore("ids", false);
        // This close only undoes the second open, so the store stays usable on the next line.
        rs.closeRecordStore();
        assertEquals(1, rs.getNumRecords());
        rs.closeRecordStore();
        // After the matching second close, both writes and reads throw
        // RecordStoreNotOpenException.
        try { rs.addRecord(new byte[1], 0, 1); fail(); } catch (RecordStoreNotOpenException expected) { }
        try { rs.getNumRecords(); fail(); } catch (RecordStoreNotOpenException expected) { }
    }
}
