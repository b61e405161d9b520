// Stand-in for the FatSecret platform client's Response<T>: one page of search results.
package apiresponse;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse<T> {
    public List<T> results = new ArrayList<>();
    public int pageNumber;
    public int maxResults;
    public int totalResults;
}
