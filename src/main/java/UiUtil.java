/*
 * Helpers for fonts, wrapping indices and resources: file names are built from a numeric folder, a
 * name and a type, then loaded as images or raw bytes.
 */
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class UiUtil {
   /**
    * Both values are computed once from the default font when the class is first used.
    */
   public static final int fontHeight = Font.getDefaultFont().getHeight();
   public static final int labelWidth = stringWidth("确定");

   public static final int cycle(int index, int count, int direction) {
      // Direction 1 steps forward and any other value steps back, wrapping at both ends: with
      // count 3, index 2 forward gives 0 and index 0 back gives 2; count must be above zero.
      return direction == 1 ? (index + 1) % count : (index + count - 1) % count;
   }

   public static final int stringWidth(String text) {
      return Font.getDefaultFont().stringWidth(text);
   }

   public static final String resourceName(byte folder, String name, byte type) {
      // The byte folder is written as a decimal number: folder 0, name last, type 0 gives
      // /0/last.png; any type other than 0 gives .mid.
      return "/" + folder + "/" + name + (type == 0 ? ".png" : ".mid");
   }

   public static final byte[] resourceFile(byte folder, String name, byte type, boolean flag) {
      InputStream in = UiUtil.class.getResourceAsStream(resourceName(folder, name, type));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try {
         // Copies one byte at a time until -1; on an IOException the bytes read so far are
         // returned.
         for(int b = in.read(); b != -1; b = in.read()) {
            out.write(b);
         }
         in.close();
      } catch (IOException e) {
         e.printStackTrace();
      }
      return out.toByteArray();
   }

   public static final Image createImage(byte[] bytes, boolean flag) {
      return Image.createImage(bytes, 0, bytes.length);
   }

   public static final Image loadImage(String path) {
      try {
         return Image.createImage(path);
      } catch (IOException e) {
         // The checked IOException becomes an unchecked one carrying the path, so callers need no
         // handler.
         throw new RuntimeException(path);
      }
   }
}
