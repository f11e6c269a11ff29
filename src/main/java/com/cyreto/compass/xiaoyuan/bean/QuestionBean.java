/*
 * Holds a question with its id, questionId, question text, answer and answerInfo, all as strings
 * with no checks.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class QuestionBean {
    private String id;
    private String questionId;
    private String question;
    private String answer;
    private String answerInfo;

    /**
     * Without this, declaring the one-argument constructor would remove Java's implicit
     * no-argument constructor.
     */
    public QuestionBean() {
    }

    /**
     * Sets only question; id, questionId, answer and answerInfo stay null until their setters run.
     */
    public QuestionBean(String question) {
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerInfo() {
        return answerInfo;
    }

    public void setAnswerInfo(String answerInfo) {
        this.answerInfo = answerInfo;
    }
}
