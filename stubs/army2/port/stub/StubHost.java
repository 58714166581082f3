/*
 * ĐỨNG THAY NỀN TẢNG: trình quản lý ứng dụng của điện thoại. Thuộc tính ứng dụng lấy từ một Properties;
 * ghi lại notifyDestroyed và các URL được yêu cầu, và trả false cho platformRequest.
 */
package army2.port.stub;

import java.util.Properties;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class StubHost implements MIDlet.Host {

    public final Properties properties = new Properties();
    public final Vector requested = new Vector();
    public boolean destroyed;

    /**
     * Only sets a flag; MIDP ends the MIDlet.
     */
    @Override public void notifyDestroyed() { destroyed = true; }
    @Override public boolean platformRequest(String url) { requested.addElement(url); return false; }
    @Override public String getAppProperty(String name) { return properties.getProperty(name); }
}
