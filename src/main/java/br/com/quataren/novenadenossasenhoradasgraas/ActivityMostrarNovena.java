/*
 * Shows one day's novena prayer from intent extras and plays that day's recorded audio. onCreate
 * fills the title and the HTML body, then wires three buttons that share the single MediaPlayer
 * field mp. Ouvir creates the player lazily from "dianovena" and starts it, Pausar pauses it, and
 * Parar stops and discards it. The player is released and mp cleared on completion, on Parar and
 * in onDestroy, so a null mp means the next Ouvir builds a fresh one. The options menu steps the
 * body's text size through valores and closes the screen on home.
 */
package br.com.quataren.novenadenossasenhoradasgraas;

import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityMostrarNovena extends AppCompatActivity {
    private ScrollView areaOracao;
    private TextView oracaoEscolhida;
    private TextView oracaoTexto;

    /**
     * Day key read from the "dianovena" extra; it chooses which raw audio resource Ouvir loads.
     */
    public String diaDaNovena;

    /**
     * Text sizes in sp, selected by indice; starting at index 3 means the body begins at 14.
     */
    public float[] valores = {8, 10, 12, 14, 18, 24, 30, 36};
    public int indice = 3;
    public int prim_vez = 0;
    public static final int FROM_HTML_MODE_LEGACY = 0;
    /**
     * Null until Ouvir first runs, and null again after completion, Parar or onDestroy releases
     * it.
     */
    private MediaPlayer mp;

    ImageButton botaoOuvir;
    ImageButton botaoPausar;
    ImageButton botaoParar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Novena N.S.das Graças");
        setContentView(R.layout.activity_mostrar_novena);

        oracaoEscolhida = findViewById(R.id.oracaoEscolhidaId);
        areaOracao = findViewById(R.id.scrollViewId);
        oracaoTexto = findViewById(R.id.oracaoConteudoId);

        botaoOuvir = findViewById(R.id.btnOuvir);
        botaoPausar = findViewById(R.id.btnPausar);
        botaoParar = findViewById(R.id.btnParar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String titulo = extras.getString("texto");
            String oracao = extras.getString("salmo");
            this.diaDaNovena = extras.getString("dianovena");

            // From API 24 the mode argument is available; older devices take the one-argument
            // call.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                oracaoTexto.setText(Html.fromHtml(oracao,Html.FROM_HTML_MODE_COMPACT));
            } else{
                oracaoTexto.setText(Html.fromHtml(oracao));
            }
            oracaoEscolhida.setText(titulo);
        }

        botaoOuvir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing player is reused, so a paused track continues from where it stopped
                // instead of starting over.
                if (mp == null) {
                    // "1" through "8" each map to their own track; any other value, including "9",
                    // falls through to the ninth day's track.
                    switch (diaDaNovena) {
                        case "1":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto1dia);
                            break;
                        case "2":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto2dia);
                            break;
                        case "3":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto3dia);
                            break;
                        case "4":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto4dia);
                            break;
                        case "5":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto5dia);
                            break;
                        case "6":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto6dia);
                            break;
                        case "7":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto7dia);
                            break;
                        case "8":
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto8dia);
                            break;
                        default:
                            mp = MediaPlayer.create(ActivityMostrarNovena.this, R.raw.audioetexto9dia);
                            break;
                    }
                }
                // Starting only when not playing means a second tap during playback has no effect.
                // After Pausar, start resumes from the paused position.
                if (!mp.isPlaying()) {
                    tocarSom();
                }

                // The listener is set again on every tap, replacing the previous one on the same
                // player.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // A finished player is released so that Ouvir recreates it. The field is
                        // cleared only if it still refers to this finished player and not a newer
                        // one.
                        mediaPlayer.release();
                        if (mp == mediaPlayer) {
                            mp = null;
                        }
                    }
                });
            }
        });

        botaoParar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stopped player, playing or paused, cannot start again without being prepared,
                // so it is released and cleared and the next Ouvir creates a new one.
                if (mp != null){
                    mp.stop();
                    mp.release();
                    mp = null;
                }
            }
        });
        botaoPausar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A player that is not playing is left alone; mp stays set, so the next Ouvir
                // resumes it.
                if (mp != null){
                    if(mp.isPlaying()){
                        mp.pause();
                    }
                }
            }
        });
    }

    /**
     * Starts or resumes mp, and does nothing while it is null.
     */
    public void tocarSom(){
        if (mp != null){
            mp.start();
        }
    }

    @Override
    protected void onDestroy(){
        // Releases the player when the screen is destroyed, so its audio stops and its resources
        // are freed before the activity goes away.
        if(mp != null){
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_aumentar:
                aumentarFonte();
                return true;
            case R.id.action_diminuir:
                diminuirFonte();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each call moves one step up the table and applies it: 14 goes to 18, 24, 30 and then 36,
     * after which indice stays at 7. The first call of either method skips the bound check and
     * sets prim_vez.
     */
    public void aumentarFonte(){
        if (this.prim_vez == 0){
            this.indice++;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
            this.prim_vez = 1;
        }else if (this.indice < (this.valores.length - 1)){
            this.indice++;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
        }
    }
    /**
     * Steps down one entry per call: from the start, 14 goes to 12, 10 and then 8, and once indice
     * reaches 0 nothing changes.
     */
    public void diminuirFonte(){
        if (this.prim_vez == 0){
            this.indice--;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
            this.prim_vez = 1;
        }else if(this.indice > 0){
            this.indice--;
            this.oracaoTexto.setTextSize(this.valores[this.indice]);
        }
    }
}
