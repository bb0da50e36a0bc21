/*
 * Holds three fixed intro slides, each built from resource ids for an image, title and summary
 * strings, a colour and a dot drawable, in a read-only list.
 */
package app.intro;

import com.ellevan.secure.R;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class IntroData {
    public final List<IntroPage> slides = CollectionsKt.listOf(new IntroPage[]{new IntroPage(R.drawable.img_intro_1, R.string.intro_ellevan_title, R.string.intro_ellevan_summary, R.color.intro_1, R.drawable.dot_1), new IntroPage(R.drawable.img_intro_2, R.string.intro_support_title, R.string.intro_support_summary, R.color.intro_3, R.drawable.dot_2), new IntroPage(R.drawable.img_intro_3, R.string.intro_servers_title, R.string.intro_servers_summary, R.color.intro_2, R.drawable.dot_3)});
}
