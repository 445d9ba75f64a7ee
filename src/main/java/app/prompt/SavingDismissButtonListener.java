/*
 * Listener for the saving notice's dismiss button; it hides the SavingNoticeDialog it was built
 * with.
 */
package app.prompt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Dismiss: hides the notice.
 */
class SavingDismissButtonListener implements ActionListener
{
  private final SavingNoticeDialog dialog;

  SavingDismissButtonListener(SavingNoticeDialog dialog)
  {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Hidden, not disposed, so the same dialog object stays usable.
    dialog.setVisible(false);
  }
}
