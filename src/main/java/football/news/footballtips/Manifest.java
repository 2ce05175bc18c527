/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package football.news.footballtips;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "football.news.footballtips.permission.C2D_MESSAGE";
  }
}
