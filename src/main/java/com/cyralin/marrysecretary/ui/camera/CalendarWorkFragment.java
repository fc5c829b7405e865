/*
 * Shows a month calendar of one camera's booking schedule for an order, fetched from the server
 * one month at a time, and lets the user book or pay for a chosen date. requestPhotoDate sends the
 * month request. On success, nextView flips the ViewFlipper and initCalendarAdapter moves
 * mCalendar by the same offset and fills the current grid. The arrow buttons, horizontal flings on
 * a grid, pull-to-refresh and a successful payment result all go through requestPhotoDate. Tapping
 * a date calls buttonClick, whose reply chooses a dialog; its confirm button leads to reservation
 * when the price is 0, or else to wxpay.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.view.Calendar.CalendarAdapter;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.model.PhotoDateDutyBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class CalendarWorkFragment extends BaseFragment {


	@Bind(R.id.prevMonth)
	ImageView mPrevMonth;
	@Bind(R.id.currentMonth)
	TextView mCurrentMonth;
	@Bind(R.id.nextMonth)
	ImageView mNextMonth;
	@Bind(R.id.viewFlipper)
	ViewFlipper mViewFlipper;
	@Bind(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * Holds the month on screen. requestPhotoDate shifts it only long enough to build the request,
	 * and initCalendarAdapter makes the shift permanent once the server answers.
	 */
	Calendar mCalendar = Calendar.getInstance();
	SimpleDateFormat mFormat = new SimpleDateFormat("yyyy 年 MM 月", Locale.CHINA);
	/**
	 * Gives the "yearmonth" request value; mFormat above gives the label text.
	 */
	SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);

	GestureDetector mDetector;

	private GsonRequest mGsonRequest;
	Camera mCamera;

	/**
	 * Request code for the payment screen, matched in onActivityResult.
	 */
	private static final int REQ_PAY = 222;


	/**
	 * The argument keys stored here are read back through getArguments() by every request method,
	 * so renaming one breaks those reads.
	 */
	public static CalendarWorkFragment newInstance(String orderId,String shopId,Camera camera,String photoDate) {
		CalendarWorkFragment fragment = new CalendarWorkFragment();
		Bundle args = new Bundle();
		args.putString("orderId",orderId);
		args.putString("shopId",shopId);
		args.putParcelable(Camera.class.getSimpleName(),camera);
		args.putString("photoDate",photoDate);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_calendar_work, container, false);

		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);


		mGsonRequest = new GsonRequest(mActivity);
		mDetector = new GestureDetector(mActivity, new GestureListener());
		mCamera = getArguments().getParcelable(Camera.class.getSimpleName());


		// A "yyyy-MM" string parses to the first day of that month, so later month additions never
		// clamp a day such as the 31st. If parsing throws, the calendar keeps the current date.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
		try {
			Date date = format.parse(getArguments().getString("photoDate"));
			mCalendar.setTime(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Offset 0 loads the starting month and lets nextView create the three grids.
		requestPhotoDate(0);

		mPrevMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPhotoDate(-1);
			}
		});

		mNextMonth.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestPhotoDate(1);
			}
		});
		mDetector = new GestureDetector(mActivity, new GestureListener());

		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestPhotoDate(0);
			}
		});
	}

	/**
	 * Pull-to-refresh is allowed only while the scrolling parent is at offset 0. The check is
	 * skipped during a refresh so a running spinner is not disabled.
	 */
	public void onOffsetChanged(int verticalOffset) {
		if (!mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setEnabled(verticalOffset == 0);
		}
	}

	public void requestPhotoDate(final int index) {


		// The month label's tag marks a request in flight, so arrow taps, flings and refreshes
		// made while loading are ignored.
		if (mCurrentMonth.getTag() == null) {

			// The month is shifted only to compute "yearmonth" and is undone below. For example,
			// showing month 5 with index -1 requests month 4 while mCalendar stays at 5, so a
			// failed request leaves the shown month unchanged.
			mCalendar.add(Calendar.MONTH, index);


			showLoadingProgressDialog();
			HashMap<String, String> parmars = new HashMap<>();
			parmars.put("yearmonth", mDateFormat.format(mCalendar.getTime()));
			parmars.put("uid", AppApplication.app.getUserCommon().getData().getId());
			parmars.put("shopid", getArguments().getString("shopId"));
			parmars.put("orderid", getArguments().getString("orderId"));
			parmars.put("camerid", mCamera.getId());

			mCurrentMonth.setTag("LOAD");
			mCalendar.add(Calendar.MONTH, index * -1);

			mSwipeRefreshLayout.setRefreshing(true);

			mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Onlinecamer&a=camerschedule", parmars, PhotoDateDutyBean.class, new CallBack<PhotoDateDutyBean>() {
				@Override
				public void onResponse(PhotoDateDutyBean result) {

					dismissProgressDialog();

					// The reply can arrive after the fragment is detached or its views are
					// unbound, when these fields would be null.
					if (getActivity() != null && mSwipeRefreshLayout != null) {
						mSwipeRefreshLayout.setRefreshing(false);
						mCurrentMonth.setTag(null);
						// Only code 1 changes the calendar; any other reply just stops the
						// spinner.
						if (result != null && result.getCode() == 1) {

							nextView(index, result);
						}
					}
				}

				@Override
				public void onFailure(String error) {

					dismissProgressDialog();

					if (getActivity() != null && mSwipeRefreshLayout != null) {
						mSwipeRefreshLayout.setRefreshing(false);
						mCurrentMonth.setTag(null);
						CustomToast.makeText(mActivity, error).show();
					}

				}
			});
		}
	}

	/**
	 * The sign of index picks the slide direction. ViewFlipper wraps around its children, so the
	 * three grids rotate as the user keeps paging.
	 */
	private void nextView(int index, PhotoDateDutyBean dutyBean) {
		if (index > 0) {
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_left_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_left_out));
			mViewFlipper.showNext();
		} else if (index < 0) {
			mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_right_in));
			mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_right_out));
			mViewFlipper.showPrevious();
		} else {

			if (mViewFlipper.getChildCount() == 0) {
				for (int i = 0; i < 3; i++) {
					mViewFlipper.addView(initGridView());
				}
			}
		}

		// Makes sure the grids exist before getCurrentView, even when the first successful load
		// has a nonzero offset.
		if (mViewFlipper.getChildCount() == 0) {
			for (int i = 0; i < 3; i++) {
				mViewFlipper.addView(initGridView());
			}
		}

		// Every child is a GridView made by initGridView.
		GridView gridView = (GridView) mViewFlipper.getCurrentView();
		// The adapter call moves mCalendar first, so the label set next already shows the new
		// month; swapping these two lines would label the grid with the old month.
		gridView.setAdapter(initCalendarAdapter(index, dutyBean));
		mCurrentMonth.setText(mFormat.format(mCalendar.getTime()));

	}

	@NonNull
	private CalendarAdapter initCalendarAdapter(int index, PhotoDateDutyBean dutyBean) {
		// Commits the offset that requestPhotoDate applied and undid.
		mCalendar.add(Calendar.MONTH, index);
		// Calendar.MONTH counts from 0, so 1 is added to get a month from 1 to 12.
		return new CalendarAdapter(mActivity, mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.YEAR), dutyBean.getMin_interval_date(), dutyBean.getMax_interval_date(), dutyBean, new CustomOnClick() {
			@Override
			public void click(View v, String date) {

				Log.i(TAG, "date:" + date);
				buttonClick(date);

			}
		});
	}

	@NonNull
	private GridView initGridView() {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Touches reach the gesture detector before the grid's cells. The event is swallowed only
		// when the detector reports a handled fling, so ordinary taps still reach the cells.
		GridView gridView = new GridView(mActivity) {
			@Override
			public boolean dispatchTouchEvent(MotionEvent ev) {
				if (mDetector.onTouchEvent(ev))
					return true;
				else
					return super.dispatchTouchEvent(ev);
			}
		};
		// Seven columns, one per weekday.
		gridView.setNumColumns(7);
		gridView.setColumnWidth(40);
		gridView.setGravity(Gravity.CENTER_VERTICAL);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setLayoutParams(params);
		return gridView;
	}


	/**
	 * 点击日期，查询该日期的预约状态
	 */
	public void buttonClick(final String date) {
		HashMap<String, String> params = new HashMap<>();

		params.put("shopid", getArguments().getString("shopId"));
		params.put("orderid", getArguments().getString("orderId"));
		params.put("camerid", mCamera.getId());
		params.put("photodate", date);
		// The camera price goes with the date check so the server can word its reply.
		params.put("money", String.valueOf(mCamera.getPrice()));

		// The dialog cannot be dismissed, so the user waits for the reply before tapping again.
		showLoadingProgressDialog().setCancelable(false);

		mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Onlinecamer&a=datebuttonclick", params, Entity.class, new CallBack<Entity>() {
			@Override
			public void onResponse(Entity entity) {
				dismissProgressDialog();
				// Code 1 opens the choice dialog; any other code only shows the server's message.
				if (entity.getCode() == 1) {

					showDialog(entity, date);
				} else {

					showToast(entity.getMessage());

				}
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				showToast(error);

			}
		});
	}

	/**
	 * 预约
	 */
	public void reservation(final String date){
		HashMap<String, String> params = new HashMap<>();

		params.put("shopid", getArguments().getString("shopId"));
		params.put("orderid", getArguments().getString("orderId"));
		params.put("camerid", mCamera.getId());
		params.put("photodate", date);

		showLoadingProgressDialog().setCancelable(false);

		mGsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Onlinecamer&a=bookcamer", params, Entity.class,new CallBack<Entity>() {
			@Override
			public void onResponse(Entity entity) {

				dismissProgressDialog();
				if(entity.getCode() == 1){
					// After a successful booking, the record screen opens for this order and the
					// host activity closes, so the user does not come back to this calendar.
					Intent intent = new Intent(mActivity, ReserveRecordActivity.class);
					intent.putExtra("orderId",getArguments().getString("orderId"));
					startActivity(intent);
					getActivity().finish();
				}else {
					showToast(entity.getMessage());
				}
			}

			@Override
			public void onFailure(String error) {
				dismissProgressDialog();
				showToast(error);
			}
		});
	}


	public void wxpay(final String date) {
		HashMap<String, String> params = new HashMap<>();

		params.put("shopid", getArguments().getString("shopId"));
		params.put("orderid", getArguments().getString("orderId"));
		params.put("camerid", mCamera.getId());
		params.put("photodate", date);
		params.put("price", String.valueOf(mCamera.getPrice()));

		showLoadingProgressDialog().setCancelable(false);

		mGsonRequest.function("https://api.example/index.php?g=Xmsapishopq&m=Wxpay&a=wxpayandroid", params, Entity.class, new CallBack<Entity>() {
			@Override
			public void onResponse(Entity entity) {

				dismissProgressDialog();

				// On success, the server's payment parameters, the camera, the date and the order
				// go to the payment screen. Its result comes back in onActivityResult under
				// REQ_PAY.
				if (entity.getCode() == 1) {
					Entity.Parameter parameter = entity.getParameter();
					Intent intent = new Intent(mActivity, WXPaymentActivity.class);
					intent.putExtra(Entity.Parameter.class.getSimpleName(),parameter);
					intent.putExtra(Camera.class.getSimpleName(),mCamera);
					intent.putExtra("photoDate",date);
					intent.putExtra("orderId",getArguments().getString("orderId"));
					startActivityForResult(intent,REQ_PAY);
				}else {
					showToast(entity.getMessage());
				}
			}

			@Override
			public void onFailure(String error) {

				dismissProgressDialog();

				showToast(error);

			}
		});
	}

	private void showDialog(final Entity entity, final String date) {

		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);

		builder.setMessage(entity.getMessage());

		// 1: close only, 2: call the shop, 3: confirm booking
		switch (entity.getButtontype()) {
			case 1:
				builder.setPositiveButton("关闭", null);

				break;
			case 2:
				builder.setNegativeButton("取消", null);
				builder.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// ACTION_DIAL opens the dialer with the shop's number filled in but does
						// not place the call.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getPhone()));
						startActivity(intent);
					}
				});
				break;
			case 3:
				builder.setNegativeButton("取消", null);
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A price of 0 books straight away; any other price goes through payment
						// first.
						if (mCamera.getPrice() == 0) {
							reservation(date);
						}else {
							wxpay(date);

						}

					}
				});
				break;
		}

		// A buttontype other than 1, 2 or 3 shows only the message, with no buttons.
		builder.show();
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding clears the view fields, which is why the request callbacks check
		// mSwipeRefreshLayout for null.
		ButterKnife.unbind(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case REQ_PAY:
				if (resultCode == Activity.RESULT_OK) {
					// Reloads the shown month after a successful payment, so the booked date shows
					// its new state.
					requestPhotoDate(0);
				}
				break;
		}
	}


	/**
	 * Turns horizontal flings on a grid into month changes.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener {
		private static final int FLING_MIN_DISTANCE = 50;
		private static final int FLING_MIN_VELOCITY = 0;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

			Log.i(TAG, String.format("velocityX:%s,distance:%s", velocityX, e1.getX() - e2.getX()));

			// A leftward swipe longer than 50 px moves to the next month, and a rightward one to
			// the previous month. For example, a swipe from x=300 to x=200 gives 100 > 50 and
			// loads the next month. A minimum velocity of 0 accepts any nonzero horizontal speed.
			if (e1.getX() - e2.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
				requestPhotoDate(1);
				return true;
			} else if (e2.getX() - e1.getX() > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
				requestPhotoDate(-1);
				return true;
			}
			return false;
		}
	}
}
