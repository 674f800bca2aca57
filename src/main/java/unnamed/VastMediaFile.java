/*
 * Wraps one media file node from an XML document and reads its attributes and text again on every
 * call, with nothing cached.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.util.XmlUtils;

import org.w3c.dom.Node;

public class VastMediaFile {
    @NonNull
    public final Node mediaNode;

    /**
     * A null node is refused here, so each getter can use mediaNode without a null check.
     */
    public VastMediaFile(@NonNull final Node mediaNode) {
        Preconditions.checkNotNull(mediaNode, "mediaNode cannot be null");

        this.mediaNode = mediaNode;
    }

    @Nullable
    public Integer getBitrate() {
        final Integer bitrate = XmlUtils.getAttributeValueAsInt(mediaNode, "bitrate");

        if (bitrate != null) {
            return bitrate;
        }

        // Reached only when bitrate is absent. With both bounds it returns their integer average,
        // e.g. min 300 and max 501 give 400. With one bound it returns that bound, and with
        // neither it returns null.
        final Integer minBitrate = XmlUtils.getAttributeValueAsInt(mediaNode, "minBitrate");
        final Integer maxBitrate = XmlUtils.getAttributeValueAsInt(mediaNode, "maxBitrate");

        if (minBitrate != null && maxBitrate != null) {
            return (minBitrate + maxBitrate) / 2;
        } else if (minBitrate != null) {
            return minBitrate;
        } else {
            return maxBitrate;
        }
    }

    @Nullable
    public Integer getHeight() {
        return XmlUtils.getAttributeValueAsInt(mediaNode, "height");
    }

    @Nullable
    public String getMediaUrl() {
        // The URL is the node's own text value, not an attribute.
        return XmlUtils.getNodeValue(mediaNode);
    }

    @Nullable
    public String getType() {
        return XmlUtils.getAttributeValue(mediaNode, "type");
    }

    @Nullable
    public Integer getWidth() {
        return XmlUtils.getAttributeValueAsInt(mediaNode, "width");
    }
}
