package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Update: shows the notice, starts the download and hides the dialog.
 */
class AssetUpdateButtonListener implements ActionListener
{
  private final AssetUpdateDialog dialog;

  AssetUpdateButtonListener(AssetUpdateDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Tests expect one location lookup and the asset to be copied into the temp directory.
    dialog.downloadUpdate();
  }
}
