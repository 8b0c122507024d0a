/*
 * Holds a title and a list of ContentObj items; this is the payload type that
 * HomeModel.fetchBigScreenHomeData wraps in its response.
 */
package cn.ixbetec.party.support.api.models.objs;

import java.util.List;

/**
 * detail:首页对象
 */
public class BigScreenHomeDataObj {

  private String title;
  private List<ContentObj> content_list;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<ContentObj> getContent_list() {
    return content_list;
  }

  public void setContent_list(List<ContentObj> content_list) {
    this.content_list = content_list;
  }

  /**
   * There is no no-argument constructor, and the list reference is stored as given, not copied.
   */
  public BigScreenHomeDataObj(String title, List<ContentObj> content_list) {
    this.title = title;
    this.content_list = content_list;
  }
}
