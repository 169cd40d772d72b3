package com.zalronix.anquan.data;

import android.text.TextUtils;

import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The paper being answered or reviewed, shared by the paper, answering, answer-sheet and report
 * screens; the answers live on its question beans. An item is a question, or one sub-question of
 * a case. A written answer (type 5) is never right or wrong.
 */
public class ExamDataCache {

    private static final ExamDataCache INSTANCE = new ExamDataCache();
    private static final int TYPE = 0, ANSWER = 1, RIGHT = 2, SUB_ID = 3;

    private ZYPaperQuestionListBean paperBean;

    public static ExamDataCache getInstance() {
        return INSTANCE;
    }

    public ZYPaperQuestionListBean getPaperBean() {
        return paperBean;
    }

    /** A new paper replaces the cached one. */
    public void setPaperBean(ZYPaperQuestionListBean paperBean) {
        this.paperBean = paperBean;
    }

    private List<QuestionsBean> questions() {
        return paperBean == null || paperBean.getQuestions() == null ? new ArrayList<QuestionsBean>() : paperBean.getQuestions();
    }

    /** A question's items as {type, answer, right answer, sub-question id}. */
    private static List<String[]> items(QuestionsBean q) {
        List<String[]> items = new ArrayList<>();
        if (q.getSbjSubContentList() == null || q.getSbjSubContentList().isEmpty()) {
            items.add(new String[]{q.getSbjType(), q.getLastAnswer(), q.getAnswer(), ""});
        } else {
            for (QuestionsBean.SbjSubContentListBean s : q.getSbjSubContentList()) {
                items.add(new String[]{s.getSbjType(), s.getLastAnswer(), s.getAnswer(), s.getSbjId()});
            }
        }
        return items;
    }

    private static boolean judged(String[] item) {
        return !TextUtils.isEmpty(item[ANSWER]) && !"5".equals(item[TYPE]);
    }

    private static boolean isWrong(String[] item) {
        return judged(item) && !item[ANSWER].equals(item[RIGHT]);
    }

    private static boolean hasWrong(QuestionsBean q) {
        for (String[] item : items(q)) {
            if (isWrong(item)) {
                return true;
            }
        }
        return false;
    }

    /** counts[0] items, [1] right, [2] unanswered. */
    private static int[] count(List<QuestionsBean> list) {
        int[] counts = new int[3];
        for (QuestionsBean q : list) {
            for (String[] item : items(q)) {
                counts[0]++;
                counts[1] += judged(item) && !isWrong(item) ? 1 : 0;
                counts[2] += TextUtils.isEmpty(item[ANSWER]) ? 1 : 0;
            }
        }
        return counts;
    }

    /** The paper's questions, or only those with a wrong answer. */
    public List<QuestionsBean> getQuestionList(boolean onlyWrong) {
        List<QuestionsBean> result = new ArrayList<>();
        for (QuestionsBean q : questions()) {
            if (!onlyWrong || hasWrong(q)) {
                result.add(q);
            }
        }
        return result;
    }

    /** The same questions grouped by type name, in paper order. */
    public List<DatikaBean> getDatikaList(boolean onlyWrong) {
        Map<String, List<QuestionsBean>> groups = new LinkedHashMap<>();
        for (QuestionsBean q : getQuestionList(onlyWrong)) {
            String name = String.valueOf(q.getSbjTypeName());
            if (!groups.containsKey(name)) {
                groups.put(name, new ArrayList<QuestionsBean>());
            }
            groups.get(name).add(q);
        }
        List<DatikaBean> result = new ArrayList<>();
        for (Map.Entry<String, List<QuestionsBean>> e : groups.entrySet()) {
            result.add(new DatikaBean(e.getKey(), e.getValue()));
        }
        return result;
    }

    public int getTotalCount() {
        return count(questions())[0];
    }

    /** The items of the questions that have a wrong answer. */
    public int getErrorCount() {
        return count(getQuestionList(true))[0];
    }

    public int getRightCount() {
        return count(questions())[1];
    }

    public int getUndoneCount() {
        return count(questions())[2];
    }

    /** Right items over all items, 0 to 1. */
    public float getAccuracy() {
        int[] counts = count(questions());
        return counts[0] == 0 ? 0f : (float) counts[1] / counts[0];
    }

    public void updateShouCangId(int sbjId, int shouCangId) {
        for (QuestionsBean q : questions()) {
            if (String.valueOf(sbjId).equals(q.getSbjId())) {
                q.setShouCangId(String.valueOf(shouCangId));
            }
        }
    }

    /** Seconds spent, kept on the cached paper for the hand-in. */
    public void setSpendTime(int seconds) {
        if (paperBean != null) {
            paperBean.setSpendTime(String.valueOf(seconds));
        }
    }

    /** The answered items for the hand-in: SbjId, smallSbjId (or empty), UserAnswer, YongShiTime. */
    public JSONArray getAnswers() {
        JSONArray array = new JSONArray();
        try {
            for (QuestionsBean q : questions()) {
                for (String[] item : items(q)) {
                    if (!TextUtils.isEmpty(item[ANSWER])) {
                        array.put(new JSONObject().put("SbjId", q.getSbjId()).put("smallSbjId", item[SUB_ID])
                                .put("UserAnswer", item[ANSWER]).put("YongShiTime", String.valueOf(q.getYongShiTime())));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }
}
