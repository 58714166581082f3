package javax.microedition.midlet;

/** MIDlet từ chối đổi trạng thái (startApp/destroyApp). */
public class MIDletStateChangeException extends Exception {
}
