// Stand-in for maes.tech.intentanim's CustomIntent (not served): the activity transition for each direction name, from framework animations.
package maes.tech.intentanim;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class CustomIntent {

    /**
     * Sets the transition of the activity that is starting or finishing. The framework has no
     * slide-in from the top nor slide-out to the top, so a fade stands in for those halves.
     */
    public static void customType(Context context, String animType) {
        String enter;
        String exit;
        switch (animType) {
            case "left-to-right": enter = "slide_in_left"; exit = "slide_out_right"; break;
            case "right-to-left": enter = "slide_in_right"; exit = "slide_out_left"; break;
            case "bottom-to-up": enter = "slide_in_up"; exit = "fade_out"; break;
            case "up-to-bottom": enter = "fade_in"; exit = "slide_out_down"; break;
            case "fadein-to-fadeout": enter = "fade_in"; exit = "fade_out"; break;
            default: return;
        }
        Resources resources = context.getResources();
        ((Activity) context).overridePendingTransition(resources.getIdentifier(enter, "anim", "android"),
                resources.getIdentifier(exit, "anim", "android"));
    }
}
