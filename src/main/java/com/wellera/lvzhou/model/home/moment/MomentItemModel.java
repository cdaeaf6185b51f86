/*
 * Holds one moment read from JSON, with nested beans for its user, media, labels, address, groups,
 * help and blog info. forwardInfo can hold another moment of the same type. The class implements
 * the adapter library's MultiItemEntity, so a multi-type list adapter calls getItemType to choose
 * each row's layout. Nearly every value, counts and type codes included, is kept as a String, so
 * getItemType parses the two codes it needs itself.
 */
package com.wellera.lvzhou.model.home.moment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MomentItemModel implements MultiItemEntity, Serializable {

    public HelpInfoBean helpInfo;
    public BlogInfoBean blogInfo;
    public String id;
    public String moment_time;
    public String moment_state;
    public String moment_time_delete;
    public String moment_private;
    public String moment_status;
    public UserInfoBean userInfo;
    public List<MomentMeidaListBean> moment_meida_list;
    public List<MomentLabelBean> moment_label;
    public String moment_release_type;
    public String moment_is_forward;
    public String moment_content;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON has, such as a map, list,
     * string or number.
     */
    public Object moment_appoint_user;
    public Object moment_violations;
    public String moment_forward_id;
    /**
     * The capitalized name binds to the key Address exactly as written.
     */
    public AddressBean Address;
    public MomentOtherGroupBean moment_other_group;
    /**
     * moment_other_group and moment_group share MomentOtherGroupBean, so both parse with the same
     * set of fields.
     */
    public MomentOtherGroupBean moment_group;
    public String moment_like_total;
    public String moment_share_total;
    public String moment_transfer_total;
    public String moment_comment_total;
    public String moment_placename;
    public String moment_freindtime;
    public String is_ad;
    public String moment_hot_state;

    /**
     * Has the same type as the enclosing class, so a forwarded moment can itself carry
     * forwardInfo, and Java serialization follows the whole chain.
     */
    public MomentItemModel forwardInfo;
    public int fabulous;//是否已点赞
    public int collection;//是否收藏

    /**
     * Maps the two string codes to a view type. A moment_is_forward of 2 combined with a release
     * type of 0 or 1 gives 5; any other pair returns the parsed release type unchanged. For
     * example, "1" and "2" give 5, "3" and "2" give 3, and "1" and "1" give 1.
     */
    @Override
    public int getItemType() {
        int releaseType = 0;
        int type = 1;
        // Both parses share one try block in this order. If moment_release_type is null or not a
        // number, the forward code is never read, and the defaults 0 and 1 yield type 0. If only
        // moment_is_forward fails, the parsed release type is kept with type 1.
        try {
            releaseType = Integer.parseInt(moment_release_type);
            type = Integer.parseInt(moment_is_forward);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // forwarded text or media moments use the reprint item type
        if (type == 2 && (releaseType == 0 || releaseType == 1)) {
            return 5;
        }
        return releaseType;
    }

    public static class BlogInfoBean implements Serializable {
        public int id;
        public long create_time;
        public String title;
        public String author;
        public String image_url;
        public String blog_link;
    }

    public static class MomentMeidaListBean implements Serializable {

        public String moment_id;
        public String moment_images;
        public String moment_images_w;
        public String moment_images_h;
        public String moment_images_thumbes;
        public String moment_images_thumbes_w;
        public String moment_images_thumbes_h;
        public String moment_video_url;
        public String moment_video_thumb;
        public String moment_video_thumb_w;
        public String moment_video_thumb_h;
        public String moment_video_duration;
        public String type;
        public String status;
        public String id;
        public String distinguish;

    }

    public static class MomentLabelBean implements Serializable {

        public Integer id;
        public String category_name;

    }

    public static class MomentOtherGroupBean implements Serializable {

        public String id;
        public String gruop_id;
        public String group_name;
        public String cover_type;

        public String video_url;
        public String group_AVChatRoom;
        public String group_desc;
        public String groupname;
        /**
         * Cover details for the group. Unlike the surrounding String fields, w and h are ints.
         */
        public CoverBean cover;

        public static class CoverBean implements Serializable {

            public String id;
            public String comment_num;
            public String collect_num;
            public String is_collected;
            public String is_top;
            public OwnerBean owner;
            public AddressBean address;
            public String url;
            public String key;
            public String created_at;
            public int w;
            public int h;

            public static class OwnerBean implements Serializable {

                public String user_id;
                public String nickname;
                public String avatar;
                public String im_identifier;

            }

            public static class AddressBean implements Serializable {
                public String id;
                public String city;
            }
        }
    }

    public static class HelpInfoBean implements Serializable {

        public String id;
        public String order_no;
        public String group_id;
	}

    public static class AddressBean implements Serializable {

        public String moment_location;
        public String moment_longitude;
        public String moment_latitude;
        public String moment_citycode;

    }

    public static class UserInfoBean implements Serializable {

        public String avatar;
        public String im_identifier;
        public String id;
        public String nickname;

    }
}
