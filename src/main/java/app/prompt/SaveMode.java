package app.prompt;

/**
 * How the application is saving: Normal on the user's request, AutoSave on its own.
 */
public enum SaveMode
{
  /**
   * Each mode gets its own notice title and text, and the tests check both.
   */
  Normal,
  AutoSave
}
