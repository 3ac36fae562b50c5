/*
 * Reduces a Spring Data Page to a total row count across all pages and the rows of the current
 * page.
 */
package cn.gallatec.reader.common.entity.page;

import java.util.List;

import lombok.Data;
import org.springframework.data.domain.Page;

@Data
public class OnePage<T> {

    private long total;
    private List<T> list;

    public OnePage(Page<T> page) {
        total = page.getTotalElements();
        list = page.getContent();
    }
}
