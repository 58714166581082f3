package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.CommandListener} — nhận lệnh của một Displayable. */
public interface CommandListener {
    void commandAction(Command c, Displayable d);
}
