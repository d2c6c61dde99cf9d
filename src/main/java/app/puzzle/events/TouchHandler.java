package app.puzzle.events;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.picspuzzles.PicPzlAbb;
import com.valrolio.picspuzzles.PicsPuzzles;
import com.valrolio.picspuzzles.PuzzleView;
import com.valrolio.picspuzzles.R;

import java.util.ArrayList;

import r3.j_2;

/**
 * Mode picks the button. The target must be a PicsPuzzles for modes 0 to 6 and a j_2 otherwise, or
 * the cast throws on the first touch.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public TouchHandler(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Interface para processar a funcionalidade de onTouch()
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                // Botao de pausa
                PicsPuzzles activity = (PicsPuzzles) this.target;
                // Press shows art for the current state. Release toggles gameActive.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (activity.gameActive) {
                        activity.pauseLayout.setBackgroundResource(R.drawable.pausek);
                    } else {
                        activity.pauseLayout.setBackgroundResource(R.drawable.pause);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Pausing stores elapsed time, stops the ticker and cancels keepAliveTask.
                    // Resuming restarts the timer and posts keepAliveTask again after 5000 ms.
                    if (activity.gameActive) {
                        activity.gameActive = false;
                        activity.pauseLayout.setBackgroundResource(R.drawable.pausek);
                        // Salva o tempo ate o momento em milissegundos
                        PicsPuzzles.elapsedTime = System.currentTimeMillis() - PicsPuzzles.startTime;
                        // Para o timer
                        PicsPuzzles.uiHandler.removeCallbacks(PicsPuzzles.timeTicker);
                        PicsPuzzles.timerRunning = false;
                        PicsPuzzles.isResumed = false;
                        // Cancela a tarefa agendada
                        PicsPuzzles.uiHandler.removeCallbacks(PicsPuzzles.keepAliveTask);
                    } else {
                        activity.gameActive = true;
                        activity.pauseLayout.setBackgroundResource(R.drawable.pause);
                        activity.startTimer();
                        PicsPuzzles.isResumed = true;
                        // Agenda a tarefa para daqui a 5 segundos
                        PicsPuzzles.uiHandler.postDelayed(PicsPuzzles.keepAliveTask, 5000);
                    }
                }
                // Returning true consumes the whole gesture, so no click listener on these views
                // runs.
                return true;
            case 1:
                // Fecha a lista de imagens
                PicsPuzzles activity2 = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity2.closeLayout.setBackgroundResource(R.drawable.lstcls);
                    activity2.imageListLayout.setVisibility(View.INVISIBLE);
                } else {
                    activity2.closeLayout.setBackgroundResource(R.drawable.lstclsk);
                }
                return true;
            case 2:
                // Clique no botao de dificuldade
                PicsPuzzles activity3 = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity3.difficultyLayout.setBackgroundResource(R.drawable.deff);
                    if (activity3.difficultyListHidden) {
                        activity3.difficultyListHidden = false;
                        activity3.difficultySelectLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity3.difficultyListHidden = true;
                        activity3.difficultySelectLayout.setVisibility(View.INVISIBLE);
                    }
                } else {
                    activity3.difficultyLayout.setBackgroundResource(R.drawable.deffk);
                }
                return true;
            case 3:
                // Acao de Shuffling
                PicsPuzzles activity4 = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity4.shuffleLayout.setBackgroundResource(R.drawable.shuff);
                    PuzzleView puzzle = activity4.puzzleView;
                    // Obtem as dimensoes (em pixels) do painel atual
                    int width = puzzle.getWidth();
                    int height = puzzle.getHeight();
                    // Calcula o alto da fila de montagem
                    int lowerRowHeight = height / 3;
                    // Calcula a altura de inicio da montagem
                    float yLowerRegion = height - lowerRowHeight;
                    // Lista, dentro de pieces, de todas as pecas do jogo
                    ArrayList<Piece> pieceList = puzzle.pieces;
                    // Determina o numero de colunas a serem utilizadas
                    int columns = (int) Math.ceil(Math.sqrt(pieceList.size()));
                    // Determina o numero de linhas a serem utilizadas
                    int rows = (int) Math.ceil((double) pieceList.size() / columns);
                    // Determina a largura dos quadrantes de celula
                    float cellWidth = (float) width / columns;
                    // Determina a altura das celulas
                    float cellHeight = (float) lowerRowHeight / rows;
                    // Lista dos indices de celulas ainda disponiveis
                    ArrayList<Integer> availableSlots = new ArrayList<>();
                    // Slots are drawn without replacement, so no two pieces share a cell.
                    for (int i = 0; i < pieceList.size(); i++) {
                        availableSlots.add(i);
                    }
                    // Laco que calcula uma posicao desordenada para cada peca
                    for (Piece p : pieceList) {
                        // Seleciona uma celula aleatoria entre as ainda disponiveis
                        int removePos = (int) (Math.random() * availableSlots.size());
                        // Obtem o indice da celula e a remove da lista
                        int slotIndex = availableSlots.remove(removePos);
                        // Obtem a linha em slotIndex
                        int row = slotIndex / columns;
                        // Obtem a coluna em slotIndex
                        int col = slotIndex % columns;
                        // Determina o x inicial para a celula
                        float cellX = col * cellWidth;
                        // Determina o y no interior da celula
                        float cellY = yLowerRegion + (row * cellHeight);
                        // Centraliza a peca na celula na horizontal e na vertical
                        float shuffleX = cellX + ((cellWidth - p.bitmap.getWidth()) / 2.0f);
                        // A piece larger than its cell gets a negative offset and overlaps its
                        // neighbours.
                        float shuffleY = cellY + ((cellHeight - p.bitmap.getHeight()) / 2.0f);
                        p.x = shuffleX;
                        p.y = shuffleY;
                        // Incrementa a contagem
                        puzzle.matched++;
                        // Atualiza a label do score
                        PicsPuzzles.scoreView.setText("Target: " + puzzle.matched + " / " + puzzle.total);
                    }
                    // Instrui um redesenho
                    puzzle.postInvalidate();
                } else {
                    // This runs on every event other than ACTION_UP, including ACTION_MOVE. Each
                    // such event restarts the timer and re-posts the one keepAliveTask; the
                    // shuffle itself waits for release.
                    activity4.shuffleLayout.setBackgroundResource(R.drawable.shuffk);
                    // Para e reseta o timer
                    PicsPuzzles.uiHandler.removeCallbacks(PicsPuzzles.timeTicker);
                    PicsPuzzles.timerRunning = false;
                    PicsPuzzles.elapsedTime = 0L;
                    PicsPuzzles.updateTimeView(0L);
                    // startTime is cleared before startTimer so nothing from the previous round
                    // carries over.
                    PicsPuzzles.startTime = 0L;
                    // Reseta o timer
                    PicsPuzzles.elapsedTime = 0L;
                    PicsPuzzles.updateTimeView(0L);
                    // Inicia o timer
                    activity4.startTimer();
                    // Reseta o matched do puzzle
                    activity4.puzzleView.matched = 0;
                    // Reseta o estado da visualizacao
                    activity4.gameActive = true;
                    // Clears solved and sets playing before the redraw.
                    activity4.puzzleView.solved = false;
                    activity4.puzzleView.playing = true;
                    activity4.puzzleView.invalidate();
                    PicsPuzzles.isResumed = true;
                    // Agenda a tarefa para daqui a 5 segundos
                    PicsPuzzles.uiHandler.removeCallbacks(PicsPuzzles.keepAliveTask);
                    PicsPuzzles.uiHandler.postDelayed(PicsPuzzles.keepAliveTask, 5000);
                }
                return true;
            case 4:
                // Abre o seletor de imagens
                PicsPuzzles activity5 = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    activity5.openLayout.setBackgroundResource(R.drawable.open);
                    // Seleciona uma imagem por Intent.ACTION_OPEN_DOCUMENT
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.setType("image/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    // The picked document comes back to the activity under PICK_IMAGE_REQUEST.
                    activity5.startActivityForResult(intent, PicsPuzzles.PICK_IMAGE_REQUEST);
                } else {
                    activity5.openLayout.setBackgroundResource(R.drawable.openk);
                }
                return true;
            case 5:
                // Clique em botao de lista de imagens
                PicsPuzzles _activity = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    _activity.listLayout.setBackgroundResource(R.drawable.lst);
                    // A new adapter is built on every release.
                    ImageListAdapter adapter = new ImageListAdapter(_activity, _activity.imageNames, _activity.imageResIds);
                    _activity.imageList.setAdapter(adapter);
                    _activity.imageListLayout.setVisibility(View.VISIBLE);
                } else {
                    _activity.listLayout.setBackgroundResource(R.drawable.lstk);
                }
                return true;
            case 6:
                // Abre o PicPzlAbb
                PicsPuzzles _activity2 = (PicsPuzzles) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    _activity2.aboutLayout.setBackgroundResource(R.drawable.abb);
                    Intent aboutIntent = new Intent(_activity2, PicPzlAbb.class);
                    _activity2.startActivity(aboutIntent);
                } else {
                    _activity2.aboutLayout.setBackgroundResource(R.drawable.abbk);
                }
                return true;
            // Any other mode expects a j_2 target. A release more than 300 ms after the stored
            // time, or with a negative gap, clears m before u() runs. Two releases 200 ms apart
            // keep m true for u().
            default:
                j_2 gate = (j_2) this.target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    long elapsed = System.currentTimeMillis() - gate.o;
                    // Fora da janela de 0 a 300ms desde o ultimo toque, limpa a marca
                    if (!(elapsed >= 0 && elapsed <= 300)) {
                        gate.m = false;
                    }
                    gate.u();
                    // Marca o toque e guarda o instante
                    gate.m = true;
                    // The time is taken after u() returns, so the gap is measured from the end of
                    // the previous call.
                    gate.o = System.currentTimeMillis();
                }
                // Nao consome o evento
                return false;
        }
    }
}
