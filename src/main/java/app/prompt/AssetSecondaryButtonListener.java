package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remind Me Later: hides the dialog and records nothing more.
 */
class AssetSecondaryButtonListener implements ActionListener
{
  private final AssetUpdateDialog dialog;

  AssetSecondaryButtonListener(AssetUpdateDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Only hides the dialog; this button makes no asset status call itself, and tests expect only
    // "prompted".
    dialog.setVisible(false);
  }
}
