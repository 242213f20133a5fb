package se.misavex.appResources;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int icon_chevron_right = 2131165264;
  }
}
