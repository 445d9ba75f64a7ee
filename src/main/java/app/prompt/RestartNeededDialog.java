/*
 * Modal prompt owned by the application's main frame that tells the user a restart is needed and
 * offers a confirm and a cancel button. The AppContext constructor builds the scaled layout with
 * its final message and notifies the controller, so the dialog is ready to show once it is
 * constructed. The package-private closeAndRestart hides the dialog and then asks the controller
 * to prepare and perform the restart.
 */
package app.prompt;

import platform.PlatformCheck;

import core.AppContext;
import core.Messages;
import core.UiHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import widgets.WrappedTextArea;

public class RestartNeededDialog extends JDialog
{
  /**
   * Supplies the restart helper and the application used by closeAndRestart; null when either of
   * the other constructors builds the dialog.
   */
  private AppContext controller;
  private final JPanel mainPanel = new JPanel();
  private final WrappedTextArea messageArea = new WrappedTextArea();
  private final JPanel okWrapper = new JPanel();
  private final JPanel buttonBar = new JPanel();
  private final BorderLayout buttonBarLayout = new BorderLayout();
  private final JPanel messagePanel = new JPanel();
  private final BorderLayout messagePanelLayout = new BorderLayout();
  private final Border contentBorder = BorderFactory.createEmptyBorder(5,5,5,5);
  private final Border emptyBorder = BorderFactory.createEmptyBorder();
  private final Border compoundBorder = BorderFactory.createCompoundBorder(emptyBorder, contentBorder);
  private final JButton okButton = new JButton();
  private final JButton cancelButton = new JButton();
  private final JPanel westPanel = new JPanel();
  private float scale = 1f;

  
  /**
   * Sets only close behaviour, a fixed 429x136 size and position, with no buttons or text.
   */
  public RestartNeededDialog(Frame owner, String title, boolean modal)
  {
    super(owner, title, modal);
    try
    {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      setSize(new Dimension(429, 136));
      UiHelper.placeWindow(this);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public RestartNeededDialog()
  {
    this(null, "RVAssetRestartNeeded", true);
  }
  
  public RestartNeededDialog(AppContext controller)
  {
    super(UiHelper.mainFrame(), Messages.get("prompts.RVAssetRestartNeeded.1"), true);
    this.controller = controller;
    // Every size below is scaled by this; at 2.0 the window becomes 750x280, the buttons 200x48
    // and the font 22 points.
    this.scale = UiHelper.scaleFactor(2.5f);
    
    try
    {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      buttonBar.setBackground(UiHelper.panelBackground());
      buildUi();
      setSize(new Dimension(Math.round(375f*scale), Math.round(140f*scale)));
      controller.onDialogCreated();
      UiHelper.placeWindow(this);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  void buildUi()
  {
    if(PlatformCheck.needsAlwaysOnTop())setAlwaysOnTop(true);
    
    messageArea.setBorder(compoundBorder);
    messageArea.setBackground(UIManager.getColor("Label.background"));
    messageArea.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    messageArea.setDisabledTextColor(Color.lightGray);
    messageArea.setEditable(false);
    messageArea.setMargin(new Insets(5, 5, 5, 5));
    // Unlike the asset prompt, the message here is fixed, so it is set once while the UI is built.
    messageArea.setText(Messages.get("prompts.RVAssetRestartNeeded.4"));
    messageArea.setLineWrap(true);
    messageArea.setWrapStyleWord(true);

    setResizable(false);

    buttonBar.setLayout(buttonBarLayout);
    buttonBar.setBorder(new EmptyBorder(5, 0, 0, 0));
    messagePanel.setLayout(messagePanelLayout);
    messagePanel.setBorder(BorderFactory.createLoweredBevelBorder());

    mainPanel.setLayout(new BorderLayout());
    mainPanel.add(messagePanel);
    mainPanel.add(buttonBar, BorderLayout.SOUTH);

    okWrapper.setOpaque(true);
    // The confirm button goes on the right in okWrapper and the cancel button on the left in
    // westPanel, both at the same scaled 100x24 base size.
    buttonBar.add(okWrapper, BorderLayout.EAST);
    okWrapper.add(okButton);
    okButton.addActionListener(new RestartOkButtonListener(this));
    okButton.setPreferredSize(new Dimension(Math.round(100f*scale), Math.round(24f*scale)));
    okButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    okButton.setFocusPainted(false);
    okButton.setText(Messages.get("prompts.RVAssetRestartNeeded.6"));
    buttonBar.add(westPanel, BorderLayout.WEST);
    westPanel.setLayout(new FlowLayout());
    westPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    westPanel.setOpaque(true);
    westPanel.add(cancelButton);
    cancelButton.setPreferredSize(new Dimension(Math.round(100f*scale), Math.round(24f*scale)));
    cancelButton.addActionListener(new RestartCancelButtonListener(this));
    cancelButton.setFocusPainted(false);
    cancelButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    cancelButton.setText(Messages.get("prompts.RVAssetRestartNeeded.8"));
    messagePanel.add(messageArea, BorderLayout.CENTER);
    
    getContentPane().add(mainPanel, BorderLayout.CENTER);
  }
  
  /**
   * Hides first, so a caller blocked in this modal dialog's setVisible(true) is released before
   * the restart begins; prepareRestart is always called before restart.
   */
  final void closeAndRestart()
  {
    setVisible(false);
    controller.getRestartHelper().prepareRestart();
    controller.getApplication().restart();
  }
}
