package cn.veldera.lib;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 2131952938;

    private string() {}
  }

  public static final class xml {
    public static final int file_paths = 2132148226;

    private xml() {}
  }
}
