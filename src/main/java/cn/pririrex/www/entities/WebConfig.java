/*
 * Holds configuration as a projects object of string values plus a list of service strings.
 * getProjects never returns null: when no projects object is set, it builds a new empty
 * ProjectsEntity on each call without storing it. Changes made to that returned object are
 * therefore lost, and all of its getters return null. ProjectsEntity is a plain holder with no
 * logic of its own.
 */
package cn.pririrex.www.entities;

import java.util.List;

public class WebConfig {

    private ProjectsEntity projects;
    private List<String> service;

    public ProjectsEntity getProjects() {
        // Example: with projects unset, getProjects().setWeb(x) followed by getProjects().getWeb()
        // returns null, because each call makes a fresh object; call setProjects first to keep
        // changes.
        return projects == null ? new ProjectsEntity() : projects;
    }

    public void setProjects(ProjectsEntity projects) {
        this.projects = projects;
    }

    /**
     * Unlike getProjects, this returns null when service was never set, so callers must check
     * before iterating.
     */
    public List<String> getService() {
        return service;
    }

    public void setService(List<String> service) {
        this.service = service;
    }

    /**
     * One string per named project. Every field is a String that stays null until set, and callers
     * must handle null for any project missing from the data.
     */
    public static class ProjectsEntity {

        private String dc;
        private String df;
        private String community;
        private String passport;
        private String setting;
        private String comment;
        private String live;
        private String gamble;
        private String web;
        private String ars;
        private String liveApi;
        private String cms;

        public String getLiveApi() {
            return liveApi;
        }

        public void setLiveApi(String liveApi) {
            this.liveApi = liveApi;
        }

        public String getCms() {
            return cms;
        }

        public void setCms(String cms) {
            this.cms = cms;
        }

        public String getArs() {
            return ars;
        }

        public void setArs(String ars) {
            this.ars = ars;
        }

        public String getCommunityImage() {
            return communityImage;
        }

        public void setCommunityImage(String communityImage) {
            this.communityImage = communityImage;
        }

        private String communityImage;

        public void setLive(String live) {
            this.live = live;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getGamble() {
            return gamble;
        }

        public void setGamble(String gamble) {
            this.gamble = gamble;
        }

        public String getWeb() {
            return web;
        }

        public void setWeb(String web) {
            this.web = web;
        }

        public String getWebImage() {
            return webImage;
        }

        public void setWebImage(String webImage) {
            this.webImage = webImage;
        }

        private String webImage;

        public String getDc() {
            return dc;
        }

        public void setDc(String dc) {
            this.dc = dc;
        }

        public String getDf() {
            return df;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getSetting() {
            return setting;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }

        public String getPassport() {
            return passport;
        }

        public String getLive() {
            return live;
        }

        public String getGrounder() {
            return grounder;
        }

        public void setGrounder(String grounder) {
            this.grounder = grounder;
        }

        public String getPush() {
            return push;
        }

        public void setPush(String push) {
            this.push = push;
        }

        /**
         * These fields are declared after the accessors that use them; Java lets instance fields
         * be referenced anywhere in the class body, so their placement has no effect.
         */
        private String grounder;
        private String push;
        private String pay;
        private String sport;
        private String stat;

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getSport() {
            return sport;
        }

        public String getStat() {
            return stat;
        }
    }
}
