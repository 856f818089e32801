package app.params;

/**
 * 滤镜参数的基类,每个滤镜页把自己的参数放在 filterCache 里,按滤镜名取。
 */
public class FilterParams {
}
