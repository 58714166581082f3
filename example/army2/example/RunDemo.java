/*
 * VÍ DỤ: làm phần việc của nền tảng và không hơn — cắm các bản đứng thay của stubs/ vào Image.backend,
 * Manager.audio và MIDlet.host, khởi động một MIDlet nhỏ, vẽ Canvas của nó lên một Image cỡ màn hình
 * rồi ghi ra tệp PNG.
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=army2.example.RunDemo -Dexec.args=out.png
 */
package army2.example;

import army2.port.stub.StubAudio;
import army2.port.stub.StubBackend;
import army2.port.stub.StubHost;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.midlet.MIDlet;

public class RunDemo {

    /** MIDlet nhỏ: startApp hiện một Canvas. */
    public static class DemoMIDlet extends MIDlet {
        protected void startApp() { Display.getDisplay(this).setCurrent(new DemoCanvas()); }
        protected void pauseApp() { }
        protected void destroyApp(boolean unconditional) { }
    }

    /** Vẽ vài hình và một vùng ảnh (nửa trái đỏ, nửa phải xanh) xoay 90 độ: đỏ trên, xanh dưới. */
    static class DemoCanvas extends Canvas {
        private final Image tile;

        DemoCanvas() {
            int[] rgb = new int[40 * 20];
            for (int i = 0; i < rgb.length; i++) rgb[i] = i % 40 < 20 ? 0xFF0000 : 0x0000FF;
            tile = Image.createRGBImage(rgb, 40, 20, false);
        }

        protected void paint(Graphics g) {
            int w = getWidth(), h = getHeight();
            g.setColor(0x203040);
            g.fillRect(0, 0, w, h);
            g.setColor(0xFFCC00);
            g.fillRoundRect(20, 20, w - 40, 50, 16, 16);
            g.setColor(0x40C040);
            g.fillTriangle(w / 2, 90, 40, 190, w - 40, 190);
            g.setColor(0xFFFFFF);
            g.drawRect(10, 10, w - 21, h - 21);
            g.drawArc(w / 2 - 40, 200, 80, 80, 0, 270);
            g.drawRegion(tile, 0, 0, 40, 20, 5, w / 2, h - 20, Graphics.HCENTER | Graphics.BOTTOM);
        }
    }

    public static void main(String[] args) throws Exception {
        String out = args.length > 0 ? args[0] : "out.png";
        Image.backend = new StubBackend();
        Manager.audio = new StubAudio();
        MIDlet.host = new StubHost();
        new DemoMIDlet().fireStartApp();
        System.out.println("Da khoi dong MIDlet, man hien tai: " + Display.lastCanvas.getClass().getSimpleName());

        Image screen = Image.createImage(Displayable.screenW, Displayable.screenH);
        Display.lastCanvas.firePaint(screen.getGraphics());
        ImageIO.write((BufferedImage) screen.peer(), "png", new File(out));
        System.out.println("Da ve Canvas " + screen.getWidth() + "x" + screen.getHeight() + " ra " + out);
    }
}
