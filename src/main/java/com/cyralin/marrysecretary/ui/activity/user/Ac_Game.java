/*
 * Runs a number-guessing game. newGame picks a hidden number from 1 to MAX_NUMBER and resets the
 * counter and the views. onClick either checks a guess against that number or, once the game is
 * won, starts a new one. The mFinished flag switches the single button between those two roles.
 */
package com.cyralin.marrysecretary.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Random;

/**
 * 关于我们里的小游戏(连续点击 logo 进入)：猜 1 到 100 之间的数字
 */
public class Ac_Game extends BaseActivity implements View.OnClickListener {

    private static final int MAX_NUMBER = 100;

    @Bind(R.id.tv_game_hint)
    TextView tv_game_hint;
    @Bind(R.id.et_game_number)
    EditText et_game_number;
    @Bind(R.id.btn_game_guess)
    Button btn_game_guess;

    private final Random mRandom = new Random();
    private int mAnswer;
    private int mTimes;
    private boolean mFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_game);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("猜数字");
        btn_game_guess.setOnClickListener(this);
        newGame();
    }

    private void newGame() {
        // nextInt(100) yields 0 to 99, so adding 1 gives 1 to 100 inclusive.
        mAnswer = mRandom.nextInt(MAX_NUMBER) + 1;
        mTimes = 0;
        mFinished = false;
        tv_game_hint.setText("猜一个 1 到 " + MAX_NUMBER + " 之间的数字");
        et_game_number.setText("");
        et_game_number.setEnabled(true);
        btn_game_guess.setText("猜");
    }

    @Override
    public void onClick(View v) {
        if (mFinished) {
            newGame();
            return;
        }
        String text = et_game_number.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("请输入数字");
            return;
        }
        int guess;
        try {
            guess = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Text that is not a number, or is too large for an int such as 99999999999, becomes
            // 0. The range check below then rejects it like any other out-of-range entry.
            guess = 0;
        }
        if (guess < 1 || guess > MAX_NUMBER) {
            showToast("请输入 1 到 " + MAX_NUMBER + " 之间的数字");
            return;
        }
        // Only in-range guesses reach this line, so empty or invalid entries never count as
        // attempts.
        mTimes++;
        if (guess < mAnswer) {
            tv_game_hint.setText(guess + " 小了，已猜 " + mTimes + " 次");
        } else if (guess > mAnswer) {
            tv_game_hint.setText(guess + " 大了，已猜 " + mTimes + " 次");
        } else {
            tv_game_hint.setText("猜中了！答案是 " + mAnswer + "，共猜 " + mTimes + " 次");
            // After a hit the input is disabled, and the next click goes to newGame instead of
            // reading a guess.
            mFinished = true;
            et_game_number.setEnabled(false);
            btn_game_guess.setText("再来一局");
        }
        et_game_number.setText("");
    }
}
