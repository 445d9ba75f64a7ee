package core;

import java.util.ResourceBundle;

/**
 * The prompts' user-visible texts, read from the resource bundle core/messages.properties.
 */
public class Messages
{
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("core.messages");

  public static String get(String key)
  {
    // Throws MissingResourceException for an unknown key rather than returning null.
    return BUNDLE.getString(key);
  }
}
