package unnamed;

import com.android.im.model.newmsg.IMMessage;

import java.util.List;

/**
 * A system notice sorted by kind; only the list of its kind is set.
 */
public class NotifyPayload {
    /**
     * Message kinds use IMMessage lists, the rest string lists. Lists of other kinds stay null.
     */
    public List<IMMessage> messages;
    public List<IMMessage> mediaCallMessages;
    public List<String> sysMessages;
    public List<String> liveReports;
    public List<String> instructions;
    public List<String> payMessages;
    public List<String> adultPicMessages;
    public List<String> simulationMessages;
}
