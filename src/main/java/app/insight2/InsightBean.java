/*
 * Mutable record for one stored insight row: its row id, text content and creation time, matching
 * the id, content and create_time columns; the business type is passed separately on save, and
 * toString leaves out createTime.
 */
package app.insight2;

public class InsightBean {
    public int id;
    public String content;
    public long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "InsightDatabaseBean{id=" + this.id + ", content='" + this.content + "'}";
    }
}
