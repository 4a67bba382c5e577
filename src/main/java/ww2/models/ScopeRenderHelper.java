package ww2.models;

/**
 * Kept by WWIIClientTicker (mirrorRenderGlobal) for the scope picture pass; that pass draws
 * through the normal renderer, so this holds nothing yet.
 */
public class ScopeRenderHelper
{
}
