/*
 * Maps one int position to another; implementations decide the mapping.
 */
package app.view;

public interface IndexMapper {
    int map(int i);
}
