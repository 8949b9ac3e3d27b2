/*
 * Checks that the options menu's increase and decrease items resize the content text on both the
 * apparitions screen and the day screen. Sizes are converted back to sp and compared within 0.01.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class TextSizeTest {

    /** Steps the text through the options menu: the first step from 14 sp, then both ends. */
    private static void assertSteps(Activity activity) {
        // RoboMenu is Robolectric's fake menu. onCreateOptionsMenu fills it, so findItem can
        // return the activity's own items.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        TextView texto = activity.findViewById(R.id.oracaoConteudoId);
        assertEquals(14f, sp(texto), 0.01f);

        // From 14 sp, one increase gives 18. Ten more presses must end at 36, and ten decreases at
        // 8, so both bounds are expected to hold under repeated presses.
        activity.onOptionsItemSelected(menu.findItem(R.id.action_aumentar));
        assertEquals(18f, sp(texto), 0.01f);
        for (int i = 0; i < 10; i++) {
            activity.onOptionsItemSelected(menu.findItem(R.id.action_aumentar));
        }
        assertEquals(36f, sp(texto), 0.01f);
        for (int i = 0; i < 10; i++) {
            activity.onOptionsItemSelected(menu.findItem(R.id.action_diminuir));
        }
        assertEquals(8f, sp(texto), 0.01f);
    }

    private static float sp(TextView texto) {
        // getTextSize returns pixels; dividing by scaledDensity turns them back into sp.
        return texto.getTextSize() / texto.getResources().getDisplayMetrics().scaledDensity;
    }

    @Test
    public void menuStepsTheTextSizeOnBothScreens() {
        // One intent serves both screens and carries the three extras the day screen reads.
        Intent intent = new Intent().putExtra("texto", "t").putExtra("salmo", "s").putExtra("dianovena", "1");
        assertSteps(Robolectric.buildActivity(ActivityAparicoes.class, intent).setup().get());
        assertSteps(Robolectric.buildActivity(ActivityMostrarNovena.class, intent).setup().get());
    }
}
