package android.databinding;

/**
 * Stand-in for the helper the data binding compiler normally generates; only the unboxing used
 * by FragmentPersonalCenterBinding is here.
 */
public class DynamicUtil {

    /** Unboxes a nullable Integer; null reads as 0, like the generated helper. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
