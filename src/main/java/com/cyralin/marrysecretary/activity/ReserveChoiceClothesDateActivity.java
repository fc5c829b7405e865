/*
 * Shows an order's booked dress-fitting date as a row of digit images, with an explanation text
 * below. onCreate binds the views, reads the order id, shop id and state from the launching
 * intent, and calls PreselectionDate to ask the server for the date. The response callback passes
 * the date to formartDate, which maps each digit through getres to a drawable.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BookdressdateBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class ReserveChoiceClothesDateActivity extends BaseActivity {
	@Bind(R.id.year_1)
	ImageView year_1;
	@Bind(R.id.year_2)
	ImageView year_2;
	@Bind(R.id.year_3)
	ImageView year_3;
	@Bind(R.id.year_4)
	ImageView year_4;
	@Bind(R.id.month_1)
	ImageView month_1;
	@Bind(R.id.month_2)
	ImageView month_2;
	@Bind(R.id.day_1)
	ImageView day_1;
	@Bind(R.id.day_2)
	ImageView day_2;
	@Bind(R.id.hour_1)
	ImageView hour_1;
	@Bind(R.id.hour_2)
	ImageView hour_2;
	@Bind(R.id.hour_3)
	ImageView hour_3;
	@Bind(R.id.hour_4)
	ImageView hour_4;
	@Bind(R.id.text_toast)
	TextView text_toast;
	private Intent intent;
	private String orderid;
	private String shopid;
	private String states;
	/**
	 * Result code returned to the caller when the launch state is "1" and a non-null response
	 * arrives.
	 */
	public static final int TOUPDATE = 1203;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reserve_choice_clothes);
		// Binding must follow setContentView, because the views are looked up in the layout just
		// set. It must also come before the request, whose callback writes to those views.
		ButterKnife.bind(this);
		initActionBar();
		actionBarView.setTitle(getString(R.string.yuyue_dresstime)); 
		intent = getIntent();
		orderid = intent.getStringExtra("orderid");
		shopid = intent.getStringExtra("shopid");
		states = intent.getStringExtra("state");
		PreselectionDate();
	}

	public void PreselectionDate() {
		showLoadingProgressDialog();
		GsonRequest gsonRequest = new GsonRequest(this);
		HashMap<String, String> parmars = new HashMap<>();
		parmars.put("orderid", orderid);
		parmars.put("shopid", shopid);
		gsonRequest.function(
				"http://api.wedding.example/index.php?g=Xmsapishopq&m=myorders&a=bookdressdate&",
				parmars, BookdressdateBean.class,
				new CallBack<BookdressdateBean>() {
					@Override
					public void onResponse(BookdressdateBean result) {
						// A null result skips every view update but still dismisses the progress
						// dialog below.
						if (result != null) {
							if (states.equals("1")) {
								setResult(TOUPDATE);
							}
							// 日期
							if (!result.getBookdressdate().equals("暂未安排")) {
								// The placeholder string checked above marks a date that is not
								// yet scheduled; only other values are parsed, so in that case the
								// images are left unchanged.
								formartDate(result.getBookdressdate().trim());
							}
							// 备注示例
							text_toast
									.setText(result.getBookdress_explain() != null ? result
											.getBookdress_explain() : "");
						}
						dismissProgressDialog();
					}

					@Override
					public void onFailure(String error) {
						// Failure also closes the dialog opened at the start, then shows the error
						// message.
						dismissProgressDialog();
						showToast(error);
					}
				});
	}

	/**
	 * 格式化日期，按各位数字显示相应的图片
	 * 
	 * @param date 以"-"分隔的日期
	 */
	public void formartDate(String date) {
		// Pieces map by position: the first feeds the four year images, and the next four feed two
		// digits each to month, day, hour_1/hour_2 and hour_3/hour_4. For example, "09" at index 3
		// sets hour_1 to digit 0 and hour_2 to digit 9. Pieces past the fifth are ignored, missing
		// ones leave their images as they were, and each piece needs at least as many characters
		// as the images it feeds.
		String[] datas = date.split("-");
		for (int i = 0; i < datas.length; i++) {
			switch (i) {
			case 0:
				year_1.setImageResource(getres(datas[i].charAt(0) + ""));
				year_2.setImageResource(getres(datas[i].charAt(1) + ""));
				year_3.setImageResource(getres(datas[i].charAt(2) + ""));
				year_4.setImageResource(getres(datas[i].charAt(3) + ""));
				break;
			case 1:
				month_1.setImageResource(getres(datas[i].charAt(0) + ""));
				month_2.setImageResource(getres(datas[i].charAt(1) + ""));
				break;
			case 2:
				day_1.setImageResource(getres(datas[i].charAt(0) + ""));
				day_2.setImageResource(getres(datas[i].charAt(1) + ""));
				break;
			case 3:
				hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
				hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
				break;
			case 4:
				hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
				hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
				break;

			default:
				break;
			}

		}

	}

	/**
	 * 根据字符获取相应的图片，无对应图片时返回-1
	 */
	public int getres(String index) {
		// Starts at -1, so any input other than a single digit from 0 to 9, such as "a" or "12",
		// returns -1, while "7" returns time_07.
		int date = -1;
		switch (index) {
		case "0":
			date = R.drawable.time_00;
			break;

		case "1":
			date = R.drawable.time_01;
			break;
		case "2":
			date = R.drawable.time_02;
			break;
		case "3":
			date = R.drawable.time_03;
			break;
		case "4":
			date = R.drawable.time_04;
			break;
		case "5":
			date = R.drawable.time_05;
			break;
		case "6":
			date = R.drawable.time_06;
			break;
		case "7":
			date = R.drawable.time_07;
			break;
		case "8":
			date = R.drawable.time_08;
			break;
		case "9":
			date = R.drawable.time_09;
			break;
		}
		return date;
	}

}
