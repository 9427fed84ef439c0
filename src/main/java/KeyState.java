/*
 * Shared input and sound state: keys holds the bits Display.keyPressed sets for the current frame,
 * isPressed is true if any bit of the mask is set, and at most one looping MIDI player is kept.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class KeyState {
   public static int keys;
   public static boolean soundEnabled = true;
   public static Player player;

   public static final boolean isPressed(int mask) {
      return (keys & mask) != 0;
   }

   public static final void playMusic(String name) {
      if(soundEnabled) {
         // The previous player is closed first so only one tune plays at a time.
         stopMusic();
         try {
            player = Manager.createPlayer(KeyState.class.getResourceAsStream(name), "audio/midi");
            // A loop count of -1 repeats the tune until the player is closed.
            player.setLoopCount(-1);
            player.start();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public static final void stopMusic() {
      if(player != null) {
         player.close();
         player = null;
      }
   }

   public static final void exitGame() {
      stopMusic();
      // Setting exited ends the Display.run loop before the midlet reports itself destroyed.
      Display.midlet.exited = true;
      Display.midlet.notifyDestroyed();
   }
}
