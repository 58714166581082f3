package javax.microedition.lcdui;

/** {@code javax.microedition.lcdui.Command} — lệnh gắn vào Displayable. Lưu nhãn, loại và độ ưu tiên. */
public class Command {
    final String label;
    final int commandType;
    final int priority;

    public Command(String label, int commandType, int priority) { this.label = label; this.commandType = commandType; this.priority = priority; }
}
