package dialogs;

import java.awt.Frame;

import javax.swing.JOptionPane;

/**
 * Short notices shown by the prompts.
 */
public class MessageDialogs
{
  /**
   * Shows a modal information message over owner and returns once the user closes it.
   */
  public static void show(Frame owner, String message)
  {
    // With a null owner, JOptionPane uses a default frame and centres the message on the screen.
    JOptionPane.showMessageDialog(owner, message);
  }
}
