/*
 * Stateless EJB exposing the generic AbstractFacade operations for Drazenavec entities through the
 * EntityManager the container injects for the DiplomkaPU persistence unit.
 */
package alneNix;

import entities.Drazenavec;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class DrazenavecFacade extends AbstractFacade<Drazenavec>
{
    
    @PersistenceContext(unitName = "DiplomkaPU")
    private EntityManager em;
    
    @Override
    protected EntityManager getEntityManager()
    {
        return em;
    }
    
    public DrazenavecFacade()
    {
        super(Drazenavec.class);
    }
    
}
