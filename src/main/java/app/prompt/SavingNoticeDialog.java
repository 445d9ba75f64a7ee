/*
 * Non-modal notice that shows one of two titles and messages depending on the save mode it is
 * given. The AppContext constructor subscribes a SaveModeChangeListener bound to this dialog to
 * the SaveEventSource. It then builds the layout with the dismiss button hidden and turns modality
 * off, so showMode can show the window without blocking its caller. A 500 ms Swing timer tied to
 * this dialog through its listener is kept in a package-visible field.
 */
package app.prompt;

import platform.PlatformCheck;

import saving.SaveEventSource;

import widgets.WrappedTextArea;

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

public class SavingNoticeDialog extends JDialog
{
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
  private final JButton dismissButton = new JButton();
  private final JPanel westPanel = new JPanel();
  /**
   * Never reassigned in this class, so the base sizes apply unchanged: the window is 375x140, the
   * buttons 100x24 and the font 11 points.
   */
  private float scale = 1f;
  /**
   * Once started, it calls its listener on the Swing event thread every 500 ms; constructing it
   * does not start it.
   */
  final javax.swing.Timer refreshTimer = new javax.swing.Timer(500, new SavingRefreshTimerListener(this));
  
  public SavingNoticeDialog(Frame owner, String title, boolean modal)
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

  public SavingNoticeDialog()
  {
    this(null, "SavingNotice", true);
  }
  
public SavingNoticeDialog(AppContext controller, SaveEventSource saveEvents)
{
    // The title stays empty until showMode sets one.
    super(UiHelper.mainFrame(), "", true);

    // Registered before the try block, so save mode changes still reach this dialog even if
    // building the UI throws.
    saveEvents.addListener(new SaveModeChangeListener(this));
    
    try
    {
       setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
       buttonBar.setBackground(UiHelper.panelBackground());
       // Hidden before buildUi adds it, so the notice shows no button unless the button is made
       // visible again.
       dismissButton.setVisible(false);
       buildUi();
       setSize(new Dimension(Math.round(375f*scale), Math.round(140f*scale)));
       controller.onDialogCreated();
       UiHelper.placeWindow(this);
       // The super call built the dialog as modal, but this switch makes it non-modal, so
       // setVisible(true) in showMode returns at once instead of blocking.
       setModal(false);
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
    buttonBar.add(okWrapper, BorderLayout.EAST);
    okWrapper.add(dismissButton);
    dismissButton.addActionListener(new SavingDismissButtonListener(this));
    dismissButton.setPreferredSize(new Dimension(Math.round(100f*scale), Math.round(24f*scale)));
    dismissButton.setFont(new Font("Dialog", Font.PLAIN, Math.round(11f*scale)));
    dismissButton.setFocusPainted(false);
    dismissButton.setText("Dismiss");
    buttonBar.add(westPanel, BorderLayout.WEST);
    westPanel.setLayout(new FlowLayout());
    westPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    westPanel.setOpaque(true);
    messagePanel.add(messageArea, BorderLayout.CENTER);
    
    getContentPane().add(mainPanel, BorderLayout.CENTER);
  }
  
  public void showMode(SaveMode mode)
  {
    // Only SaveMode.Normal selects messages 1 and 2; every other mode, including null, gets
    // messages 3 and 4.
    if(mode==SaveMode.Normal)
    {
      this.setTitle(Messages.get("prompts.SavingNotice.1"));
      messageArea.setText(Messages.get("prompts.SavingNotice.2"));
    }
    else 
    {
      this.setTitle(Messages.get("prompts.SavingNotice.3"));
      messageArea.setText(Messages.get("prompts.SavingNotice.4"));
    }
    
    this.setVisible(true);
    // The window is placed again after each show, so it is repositioned every time a mode arrives.
    UiHelper.placeWindow(this);
  }
  
}
