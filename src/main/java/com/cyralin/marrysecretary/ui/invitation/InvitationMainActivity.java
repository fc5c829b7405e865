/*
 * Shows one invitation as a vertical list of page images that snaps one item per fling, and opens
 * screens to preview it, edit its text, edit pages or add pages. init reads the invitation ID from
 * the intent, sets up the list and its buttons, and hides the buttons. Every onResume then
 * requests the invitation details; a successful response stores the invitation and form, shows the
 * buttons and rebuilds the page list. The list becomes a cover, the fetched inner pages, an add
 * tile and a closing page, and each row's click picks the next screen by its position.
 */
package com.cyralin.marrysecretary.ui.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.adapter.CommonAdapter;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.marrysecretary.model.InvitationForm;
import com.cyralin.marrysecretary.model.PageForm;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.RecyclerViewDecoration;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;
import java.util.List;

public class InvitationMainActivity extends BaseActivity
{

    @Bind(R.id.toolbar)
    Toolbar             mToolbar;
    GsonRequest         mRequest;
    @Bind(R.id.recyclerView)
    RecyclerView        mRecyclerView;
    /**
     * Created with the activity; each successful response replaces what it shows.
     */
    InnerAdapter        mAdapter = new InnerAdapter();
    // 喜帖信息，当前待编辑的
    Invitation          mInvitation;
    // 邀请函详情
    InvitationForm      mInvitationForm;
    @Bind(R.id.invitation_preview)
    ImageButton         mInvitationPreview;
    @Bind(R.id.ib_invitation_edit)
    ImageButton         mIbInvitationEdit;
    // 编辑信息id
    private String      mInvitationId;
    /**
     * Unlike the other two buttons, this one is set to GONE, not INVISIBLE, when the response has
     * no inner pages.
     */
    @Bind(R.id.invitation_turn)
    ImageButton         mInvitationTurn;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_main);
        // Fills the @Bind fields; init reads them, so the binding must come first.
        ButterKnife.bind(this);
        init();
    }

    private void init()
    {
        mRequest = new GsonRequest(mActivity);
        // The ID is sent as the id parameter of each details request.
        mInvitationId = getIntent().getStringExtra("InvitationId");

        mToolbar.setTitle("编辑请帖");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // LinearLayoutManager is vertical by default, so the snap helper below decides by vertical
        // fling velocity.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerView.ItemDecoration decoration = new RecyclerViewDecoration.Builder().setDivider(getResources()
                .getDimensionPixelSize(R.dimen.dim20), Color.parseColor("#fddddc"))
                .build();

        mRecyclerView.addItemDecoration(decoration);

        // snapHelper is a field initializer, run when the activity is constructed, so it exists
        // here although it is declared at the end of the class.
        snapHelper.attachToRecyclerView(mRecyclerView);

        // The buttons stay hidden until a code-1 response sets mInvitation and mInvitationForm,
        // which their click handlers pass on.
        mInvitationPreview.setVisibility(View.INVISIBLE);
        mIbInvitationEdit.setVisibility(View.INVISIBLE);
        mInvitationTurn.setVisibility(View.INVISIBLE);

        mInvitationPreview.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mActivity, InvitationPreviewActivity.class);
                intent.putExtra("Invitation", mInvitation);
                intent.setAction("Preview");
                startActivity(intent);
            }
        });
        mIbInvitationEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mActivity, InvitationTextActivity.class);
                intent.putExtra("Invitation", mInvitation);
                startActivity(intent);
            }
        });
        mInvitationTurn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(mActivity, InvitationTurnActivity.class);
                intent.putExtra("InvitationForm", mInvitationForm);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, including the return from each screen started here, so the buttons
        // and pages are rebuilt from a fresh response each time.
        getInvitationInfo();
    }

    /**
     * 联网获取 喜帖详情
     */
    public void getInvitationInfo()
    {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("id", mInvitationId);
        // Dismissed in both callbacks: on success, on a non-1 code and on failure.
        showLoadingProgressDialog();
        mRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Wedinvitation&a=myinvitationedit",
                          parmars, InvitationForm.class,
                          new CallBack<InvitationForm>()
                          {
                              @Override
                              public void onResponse(InvitationForm invitationForm)
                              {
                                  dismissProgressDialog();

                                  // Only code 1 counts as success. Any other code shows the
                                  // server's message and leaves the previous list and buttons as
                                  // they were.
                                  if (invitationForm.getCode() == 1) {
                                      mInvitationForm = invitationForm;
                                      mInvitationPreview.setVisibility(View.VISIBLE);
                                      mIbInvitationEdit.setVisibility(View.VISIBLE);
                                      // This check runs before the three extra entries are added
                                      // below, because after them the list is never empty. For
                                      // example, with no inner pages the size is 0 and the button
                                      // is GONE.
                                      mInvitationTurn.setVisibility(
                                              mInvitationForm.getPages().size() > 0 ? View.VISIBLE : View.GONE);

                                      mInvitation = invitationForm.getMyinvitation();
                                      // The share message arrives on the form, not on the
                                      // invitation, so it is copied in before mInvitation is
                                      // handed to other screens.
                                      mInvitation.setSharemessage(invitationForm.getSharemessage());

                                      // After the next steps the order is: the cover built from
                                      // the invitation at 0, the fetched pages, an empty Page,
                                      // then a page from imgbgurl3 with image number 0. With 3
                                      // fetched pages this gives 6 items: cover at 0, pages at 1
                                      // to 3, add tile at 4 and last page at 5.
                                      List<PageForm.Page> pages = invitationForm.getPages();
                                      pages.add(0, new PageForm.Page(mInvitation.getImagenumber(),
                                                                     mInvitation.getImgbgurl(),
                                                                     mInvitation.getImagemessage()));
                                      // This entry is second to last, where bindPosition draws the
                                      // add drawable instead of an image from the Page.
                                      pages.add(new PageForm.Page());
                                      pages.add(
                                              new PageForm.Page(0, mInvitation.getImgbgurl3(), null));
                                      mAdapter.refresh(pages);
                                      mAdapter.notifyDataSetChanged();
                                  }
                                  else {
                                      CustomToast.makeText(mActivity, invitationForm.getMessage());
                                  }
                              }

                              @Override
                              public void onFailure(String error)
                              {
                                  dismissProgressDialog();
                                  CustomToast.makeText(mActivity, error);
                              }
                          });
    }

    /**
     * page 适配器
     */
    class InnerAdapter extends CommonAdapter<PageForm.Page>
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated without a parent, so the root gets no layout params here; bindPosition
            // supplies them.
            View view = View.inflate(parent.getContext(), R.layout.item_invitation_main, null);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bindPosition(position);
        }

        /**
         * Holds one page image; what it shows and what a click opens are both chosen from its
         * position alone.
         */
        class ViewHolder extends RecyclerView.ViewHolder
        {
            @Bind(R.id.sdv)
            SimpleDraweeView mSdv;

            ViewHolder(View view)
            {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Sets full-width row params, then shows the add drawable at the second-to-last
             * position and the page's imgsrc everywhere else. The click handler keeps the position
             * as it was at bind time.
             */
            public void bindPosition(final int position)
            {
                final PageForm.Page page = mTList.get(position);
                ViewGroup.LayoutParams params = itemView.getLayoutParams();
                // A row inflated without a parent has no params yet. A reused row already has
                // params, so its width and height are overwritten in place.
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                itemView.setLayoutParams(params);
                // The add tile's Page is empty, so a drawable resource is shown through the Fresco
                // source URI built for it.
                if (position == getItemCount() - 2) {
                    ImageRequest  imageRequest  = ImageRequestBuilder
                            .newBuilderWithResourceId(R.drawable.invitation_space_add).build();
                    mSdv.setImageURI(imageRequest.getSourceUri());
                }
                else {
                    mSdv.setImageURI(page.getImgsrc());
                }
                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // With 6 items, positions 0 to 3 open editors, 4 opens the page picker,
                        // and 5, the closing page, does nothing on click.
                        if (position < getItemCount() - 2) {
                            if (position == 0) {
                                // A cover with image slots opens the image editor with the
                                // invitation's text background rather than the imgbgurl shown in
                                // the row. A cover with none opens the text editor.
                                if (page.getImgnumber() > 0) {
                                    Intent intent = new Intent(mActivity, MergeImageActivity.class);
                                    intent.setAction("编辑喜帖");
                                    intent.putExtra("Page", new PageForm.Page(mInvitation
                                                                                      .getImagenumber(),
                                                                              mInvitation.getTextimgbg(),
                                                                              mInvitation.getImagemessage()));
                                    intent.putExtra("Imgbg", mInvitation.getImgbg());
                                    intent.putExtra("InvitationId", mInvitation.getId());
                                    startActivity(intent);
                                }
                                else {
                                    Intent intent = new Intent(mActivity,
                                                               InvitationTextActivity.class);
                                    intent.putExtra("Invitation", mInvitation);
                                    startActivity(intent);
                                }
                            }
                            else {
                                Intent intent = new Intent(mActivity, MergeImageActivity.class);
                                // The clone, not page, gets imgsrc2 as its imgsrc before it is
                                // sent as Page.
                                PageForm.Page p      = (PageForm.Page) page.clone();
                                p.setImgsrc(page.getImgsrc2());
                                intent.putExtra("Page", p);
                                intent.setAction("添加页面");
                                startActivity(intent);
                            }
                        }
                        else if (position == getItemCount() - 2) {
                            // 添加内页
                            Intent intent = new Intent(mActivity, InvitationPageActivity.class);
                            // The picker reads this invitation's tplid to list template pages, and
                            // its id to attach the chosen one.
                            intent.putExtra("Invitation", mInvitation);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    // Snaps at most one item per fling, clamped to the list bounds
    LinearSnapHelper snapHelper = new LinearSnapHelper()
    {
        // Moves one item from the view nearest the centre: back for negative velocity, forward
        // otherwise, including zero. In a vertical list, centre item 3 with velocityY -800 gives
        // 2, and centre item 5 of 6 flung forward gives 6, which is clamped to 5.
        @Override
        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                          int velocityX, int velocityY)
        {
            int i;
            View centerView = findSnapView(layoutManager);
            // With no view to snap from, NO_POSITION is returned without clamping.
            if (centerView == null) {
                i = RecyclerView.NO_POSITION;
            }
            else {
                int position = layoutManager.getPosition(centerView);
                int target = RecyclerView.NO_POSITION;
                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        target = position - 1;
                    }
                    else {
                        target = position + 1;
                    }
                }
                // Checked after the horizontal case, so a manager that scrolls both ways ends with
                // the vertical result. One that scrolls neither way keeps NO_POSITION, which the
                // clamp below turns into 0.
                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        target = position - 1;
                    }
                    else {
                        target = position + 1;
                    }
                }

                final int lastItem  = layoutManager.getItemCount() - 1;
                // Clamps to 0..lastItem; for example, -1 from a backward fling at item 0 becomes
                // 0.
                i = Math.min(lastItem, Math.max(target, 0));
            }
            return i;
        }
    };

}
