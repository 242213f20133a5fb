package se.misavex.app;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int app_icon = 2131165263;
  }

  public static final class xml {
    private xml() {
    }

    public static int network_security_config = 2131689472;
  }
}
