/*
 * Renders each chat message as one styled line of text in a recycled list row, chosen by the
 * model's type. Type 0 is either a gift line, with an inline image looked up through the
 * presenter, or an ordinary message with a colored sender name. Types 9, 10 and 100 show the raw
 * message in a fixed color from resources. Any other type leaves the row empty. User-supplied
 * names and ordinary messages are HTML-escaped before they are passed to Html.fromHtml.
 */
package com.app.boogoo.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.adapter.base.BaseListAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.ChatLineModel;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CommonContract;
import com.app.boogoo.mvp.presenter.CommonPresenter;
import com.app.boogoo.util.HtmlImageGetter;
import com.app.boogoo.util.ImageUrlUtils;
import com.app.libcommon.util.LogUtils;

public class ChatLineAdapter extends BaseListAdapter<ChatLineModel> {
    /**
     * Room being shown; its owner's messages get a different name color in getView. May be null,
     * in which case every sender uses the default color.
     */
    private RoomBean room;

    public interface ChatLineListener{

    }

    CommonContract.Presenter presenter;

    private BasicUserInfoDBModel userInfo;
    public ChatLineListener listener;
    public void setListener(ChatLineListener listener) {
        this.listener = listener;
    }

    public ChatLineAdapter(RoomBean  room){
        this.room = room;
        // The presenter resolves a gift id to its image entry for gift lines.
        presenter = new CommonPresenter();
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chatline_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled and the gift branch uses append, so the old text must be cleared
        // first. Without this, a reused row would show the previous message followed by the new
        // one.
        holder.mItemChatlineContent.setText("");
        final ChatLineModel chatLineModel = data.get(position);
        // Type 0 needs a non-null message, because contains and startsWith are called on it
        // directly.
        if(chatLineModel.type == 0){
            String message = chatLineModel.message;
            // A gift line needs both the %/% marker and a gift model. A marked message without a
            // gift model falls through to the ordinary text branch.
            if(message.contains("%/%")&&chatLineModel.giftmodel!=null){
                try {
                    LogUtils.debug("TAG", "chatLineModel.giftmodel=" + chatLineModel.giftmodel.giftid);
                    LogUtils.debug("TAG", "giftbean=" + presenter.getGifPath(chatLineModel.giftmodel.giftid));
                    // The image URL is resized to width 100 before use. An empty result skips the
                    // gift line entirely and leaves the row blank.
                    String img = presenter.getGifPath(chatLineModel.giftmodel.giftid).imageurl;
                    img = ImageUrlUtils.appendWidth100(img);
                    if(img.isEmpty()==false){
                        // Gift count suffix, e.g. number 3 gives " x3", shown after the image.
                        String messages =" x"+chatLineModel.giftmodel.number;
                        String image = "<img src='" + img + "'/>";
                        // Sender and receiver names are escaped and wrapped in the same red font,
                        // with the send_people string appended between them.
                        Spanned sendText = Html.fromHtml("<font color=\"#dc1740\">" + htmlText(chatLineModel.giftmodel.from.name) + "</font> ");
                        Spanned textGame = Html.fromHtml(" <font color=\"#dc1740\">"+htmlText(chatLineModel.giftmodel.to.name)+"</font>");
                        holder.mItemChatlineContent.append(sendText);
                        holder.mItemChatlineContent.append(App.appContext.getString(R.string.send_people));
                        holder.mItemChatlineContent.append(textGame);
                        // HtmlImageGetter loads the img tag into this TextView, so the image
                        // follows the receiver name inline.
                        Spanned spanned = Html.fromHtml(image+messages, new HtmlImageGetter(holder.mItemChatlineContent), null);
                        holder.mItemChatlineContent.append(" ");
                        holder.mItemChatlineContent.append(spanned);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                // follow and shared notices are replaced by their own words
                if(message.startsWith("[@0_0@Follow]") || message.startsWith("[@0_0@shared]")){
                    // Follow and shared notices replace the whole message with a localized string.
                    // Anything after the prefix is dropped.
                    if(message.startsWith("[@0_0@Follow]")){
                        message = App.appContext.getString(R.string.append_follow);
                    }else if(message.startsWith("[@0_0@shared]")){
                        message = App.appContext.getString(R.string.append_sherad);
                    }else{
                        message = htmlText(message);
                    }
                }else{
                    message = htmlText(message);
                }
                // The sender's uid is compared with the room owner's userid. A match shows the
                // name in blue, anything else in red, each followed by two non-breaking spaces and
                // the message.
                if(room != null && room.getUserInfoDBModel().userid != null && room.getUserInfoDBModel().userid.equals(chatLineModel.from.uid)){
                    holder.mItemChatlineContent.setText( Html.fromHtml("<font color=\"#00c9ff\">" + htmlText(chatLineModel.from.name) + "</font>&nbsp;&nbsp;" + message));
                }else{
                    holder.mItemChatlineContent.setText(Html.fromHtml("<font color=\"#dc1740\">" + htmlText(chatLineModel.from.name) + "</font>&nbsp;&nbsp;" + message));
                }
            }
        }else if(chatLineModel.type == 9){
            // The color resource value is concatenated into the font tag. The message itself is
            // inserted without escaping.
            String mess1 = "<font color='"+ContextCompat.getColor(App.appContext, R.color.color_FFEE00)+"'>" + chatLineModel.message + "</font>";
            holder.mItemChatlineContent.setText(Html.fromHtml(mess1));
        }else if(chatLineModel.type == 10){
            // Type 10 also sets a transparent shadow on the text view before setting text in the
            // same way as type 9.
            holder.mItemChatlineContent.setShadowLayer(1, 2, 2, Color.TRANSPARENT);
            String mess1 = "<font color='"+ContextCompat.getColor(App.appContext, R.color.color_FFEE00)+"'>" + chatLineModel.message + "</font>";
            holder.mItemChatlineContent.setText(Html.fromHtml(mess1));
        } else if(chatLineModel.type == 100){
            // Type 100 uses the same pattern with the 4e87c7 color resource.
            String mess1 = "<font color='"+ContextCompat.getColor(App.appContext, R.color.color_4e87c7)+"'>" + chatLineModel.message + "</font>";
            holder.mItemChatlineContent.setText(Html.fromHtml(mess1));
        }
        return convertView;
    }

    /**
     * Escapes HTML special characters so user text renders literally, e.g. "a<b" becomes "a&lt;b".
     * Null input returns null.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Held in the row's tag, so each inflated row is bound only once.
     */
    class ViewHolder{

        @BindView(R.id.item_chatline_content)
        TextView mItemChatlineContent;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
