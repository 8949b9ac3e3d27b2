/*
 * Checks the day screen's audio buttons under Robolectric. Each test opens a day through the
 * novena screen, presses Ouvir, Pausar or Parar, and then inspects the activity's private
 * MediaPlayer field, both through reflection and through its shadow state. Before each test, every
 * recording is registered with ShadowMediaPlayer, so the player can open it and it ends after one
 * second of looper time. The helpers must run in order: abrirDia sets controller and dia, which
 * clicar and mp then read.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivityMostrarNovenaTest {

    /**
     * The nine raw recordings in day order, so index 0 is day one; they are used only to register
     * media info.
     */
    private static final int[] GRAVACOES = {R.raw.audioetexto1dia, R.raw.audioetexto2dia, R.raw.audioetexto3dia,
            R.raw.audioetexto4dia, R.raw.audioetexto5dia, R.raw.audioetexto6dia, R.raw.audioetexto7dia,
            R.raw.audioetexto8dia, R.raw.audioetexto9dia};

    private ActivityController<ActivityMostrarNovena> controller;
    private ActivityMostrarNovena dia;

    @Before
    public void gravacoes() {
        // The device's part: the length of each recording, which Robolectric's MediaPlayer needs.
        for (int gravacao : GRAVACOES) {
            // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay;
            // aFinishedRecordingIsReleased idles exactly this long.
            ShadowMediaPlayer.addMediaInfo(fonte(gravacao), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private static DataSource fonte(int gravacao) {
        // Builds the android.resource URI of the raw id in this package. The registered info and
        // the getDataSource assertions both depend on the activity passing this same URI to its
        // player.
        return DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + gravacao);
    }

    /** Opens a day's prayers the way the user does, through its button on the novena screen. */
    private void abrirDia(int botao) {
        ActivityRezarNovena novena = Robolectric.buildActivity(ActivityRezarNovena.class).setup().get();
        novena.findViewById(botao).performClick();
        // Passes the novena screen's own intent on unchanged, so the day screen gets the extras
        // real navigation gives it.
        Intent intent = shadowOf(novena).getNextStartedActivity();
        controller = Robolectric.buildActivity(ActivityMostrarNovena.class, intent).setup();
        dia = controller.get();
    }

    private void clicar(int botao) {
        dia.findViewById(botao).performClick();
    }

    private MediaPlayer mp() {
        // Reads the private field mp by name, so renaming that field breaks every test here. Null
        // means the activity holds no player.
        return ReflectionHelpers.getField(dia, "mp");
    }

    @Test
    public void ouvirPlaysTheDaysRecording() {
        abrirDia(R.id.btn02);
        clicar(R.id.btnOuvir);
        assertTrue(mp().isPlaying());
        // Day 2's button must lead to the second recording, not to a fixed one.
        assertEquals(fonte(R.raw.audioetexto2dia), shadowOf(mp()).getDataSource());
    }

    @Test
    public void theLastDayPlaysTheNinthRecording() {
        abrirDia(R.id.btn09);
        clicar(R.id.btnOuvir);
        assertEquals(fonte(R.raw.audioetexto9dia), shadowOf(mp()).getDataSource());
    }

    @Test
    public void ouvirWhilePlayingChangesNothingAndResumesAfterPausar() {
        abrirDia(R.id.btn04);
        clicar(R.id.btnOuvir);
        MediaPlayer player = mp();
        // A second Ouvir while playing must keep the same instance in STARTED, rather than replace
        // or restart it.
        clicar(R.id.btnOuvir);
        assertSame(player, mp());
        assertEquals(State.STARTED, shadowOf(player).getState());

        clicar(R.id.btnPausar);
        assertEquals(State.PAUSED, shadowOf(player).getState());
        clicar(R.id.btnOuvir);
        assertSame(player, mp());
        assertEquals(State.STARTED, shadowOf(player).getState());
    }

    @Test
    public void pararReleasesThePlayerAndOuvirStartsANewOne() {
        abrirDia(R.id.btn04);
        clicar(R.id.btnOuvir);
        MediaPlayer player = mp();
        clicar(R.id.btnParar);
        // Parar both releases the player (END) and clears the field, so a later Ouvir has to build
        // a new one.
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(mp());

        clicar(R.id.btnOuvir);
        assertNotSame(player, mp());
        assertTrue(mp().isPlaying());

        // Second case: Parar from the paused state must also release the player.
        MediaPlayer pausado = mp();
        clicar(R.id.btnPausar);
        clicar(R.id.btnParar);
        assertEquals(State.END, shadowOf(pausado).getState());
        assertNull(mp());
    }

    @Test
    public void pausarAndPararWithNothingPlayingAreHarmless() {
        abrirDia(R.id.btn01);
        clicar(R.id.btnPausar);
        clicar(R.id.btnParar);
        // Neither button creates a player when none exists.
        assertNull(mp());
    }

    @Test
    public void aFinishedRecordingIsReleased() {
        abrirDia(R.id.btn01);
        clicar(R.id.btnOuvir);
        MediaPlayer player = mp();
        // Advancing the main looper by the registered 1000 ms lets the shadow finish playback,
        // which runs the activity's completion handling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(mp());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        abrirDia(R.id.btn01);
        clicar(R.id.btnOuvir);
        MediaPlayer player = mp();
        // Full teardown from the resumed state; the player held at that moment must end up
        // released and the field null.
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(player).getState());
        assertNull(mp());
    }
}
