package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Skip: shows the notice, records the skip and hides the dialog.
 */
class AssetSkipButtonListener implements ActionListener
{
  private final AssetUpdateDialog dialog;

  AssetSkipButtonListener(AssetUpdateDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Tests expect the skip to be recorded only after the user closes the notice.
    dialog.skipUpdate();
  }
}
